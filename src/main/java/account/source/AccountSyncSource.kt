/*
 * Supplies analytics settings for the active account: its key from the account details is resolved
 * to a user id and domain through the credentials repository. Tracking is allowed exactly when
 * isEnabled returns true.
 */
package account.source

import app.analytics.AnalyticsSettings
import events.EventManager
import account.AccountDetails
import credentials.CredentialsRepository
import sync.SyncTaskBase

open class AccountSyncSource(
    private val activeAccountRepo: AccountDetails,
    private val credentialsRepo: CredentialsRepository,
    eventManager: EventManager,
) : SyncTaskBase<Any>(eventManager), AnalyticsSettings {
    override fun isTrackingAllowed(): Boolean = isEnabled()

    override fun isEnabled(): Boolean = true

    /**
     * Falls back to -1 when the active account has no key.
     */
    override fun getUserId(): Long =
            activeAccountRepo.accountKey?.let { accountKey ->
                credentialsRepo.getUserIdFor(accountKey)
            } ?: -1L

    /**
     * Null when the active account has no key.
     */
    override fun getUserDomain(): String? =
            activeAccountRepo.accountKey?.let { accountKey ->
                credentialsRepo.getUserDomainFor(accountKey)
            }
}
