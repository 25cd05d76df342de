/*
 * Answers login and installation questions from the active account's details and the credentials
 * store. Login needs both an account key and a token, and the installation url is looked up by
 * that key, with the subdomain parsed from it. Every answer is read fresh on each call, so nothing
 * is cached here.
 */
package account.info

import account.AccountDetails
import android.net.Uri
import credentials.CredentialsRepository
import deeplink.InstallationUrlsKt

/**
 * What the screens ask about the active account: whether one is logged in and its installation.
 */
open class AccountInfoInteractor(
    private val activeAccount: AccountDetails,
    private val credentialsRepo: CredentialsRepository
) {
    /** An account is active and holds its token. */
    open fun isLoggedIn(): Boolean = activeAccount.accountKey != null && activeAccount.hasAuthToken()

    /**
     * Access and initialisation both follow login alone, and subclasses may override each
     * separately.
     */
    open fun hasAccess(): Boolean = isLoggedIn()

    open fun isInitializable(): Boolean = isLoggedIn()

    /** The active account's installation url, or null with no active account. */
    open fun getInstallationUrl(): String? = activeAccount.accountKey?.let { credentialsRepo.findBaseUrl(it) }

    /** The installation's subdomain on the service domain, or null. */
    open fun getInstallationId(): String? =
        getInstallationUrl()?.let { InstallationUrlsKt.getSubdomain(Uri.parse(it)) }
}
