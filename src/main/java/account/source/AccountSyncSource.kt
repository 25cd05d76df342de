package account.source

import app.analytics.AnalyticsSettings
import events.EventManager
import account.AccountDetails
import credentials.CredentialsRepository
import synctask.SyncTaskBase

open class AccountSyncSource(
    private val activeAccountRepo: AccountDetails,
    private val credentialsRepo: CredentialsRepository,
    eventManager: EventManager,
) : SyncTaskBase(eventManager), AnalyticsSettings {
    /**
     * Always true, because isEnabled is fixed to true.
     */
    override val isTrackingAllowed: Boolean
        get() = isEnabled

    override val isEnabled: Boolean
        get() = true

    /**
     * Falls back to -1 when there is no active account key. Both getters read the key on every
     * access, so they follow account changes.
     */
    override val userId: Long
        get() =
            activeAccountRepo.accountKey?.let { accountKey ->
                credentialsRepo.getUserIdFor(accountKey)
            } ?: -1L

    override val userDomain: String?
        get() =
            activeAccountRepo.accountKey?.let { accountKey ->
                credentialsRepo.getUserDomainFor(accountKey)
            }

    companion object
}
