package account.info

import account.AccountDetails
import credentials.CredentialsRepository2

/**
 * What the screens and services ask about the active account: whether there is one with a token,
 * and its installation. Every call reads the account store again, so it follows account changes.
 */
open class AccountInfoInteractor(
    private val activeAccountRepo: AccountDetails,
    private val credentialsRepo: CredentialsRepository2,
) {
    /** True when an account is active and holds its auth token. */
    open fun isLoggedIn(): Boolean = activeAccountRepo.accountKey != null && activeAccountRepo.hasAuthToken()

    /** The home screen may be shown: the same as [isLoggedIn]. */
    open fun hasAccess(): Boolean = isLoggedIn()

    /** The account data can be loaded: the same as [isLoggedIn]. */
    open fun isInitializable(): Boolean = isLoggedIn()

    /** The installation id of the active account, or null when there is none. */
    open fun getInstallationId(): Long? =
        activeAccountRepo.accountKey?.let { credentialsRepo.getInstallationId(it) }?.takeIf { it != -1L }

    /** The base URL of the active account's installation, or null when there is none. */
    open fun getInstallationUrl(): String? =
        activeAccountRepo.accountKey?.let { credentialsRepo.findBaseUrl(it) }
}
