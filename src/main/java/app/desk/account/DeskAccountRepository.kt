/*
 * Builds request plans, run through the shared DataRequestProcessor, that load the desk user
 * account and desk account data and that refresh or save user settings again. Source actions fetch
 * the current user from currentUserApi, store it in activeAccountRepo, then read the stored
 * account and data back. Cache actions ignore the value handed to them and likewise return what
 * activeAccountRepo holds. Changing or selecting an account enqueues a background settings
 * refresh, which runs the desk account data request.
 */
package app.desk.account

import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.data.repository.request.RequestDescriptor.RequestDescriptorBuilder
import com.zalvalin.data.repository.request.RequestOptions
import com.zalvalin.data.repository.request.RequestPlan
import com.zalvalin.launchpad.entity.account.TeamworkAccount
import com.zalvalin.launchpad.entity.account.application.desk.DeskAccountData
import app.registry.Releasable
import app.account.events.AccountChangeListener
import app.session.ActiveAccountRepository
import app.desk.api.CurrentUserApi
import accountdata.AccountWithData
import logging.Logger
import requests.RequestFactory

class DeskAccountRepository(
    private val requestProcessor: DataRequestProcessor,
    private val activeAccountRepo: ActiveAccountRepository,
    private val currentUserApi: CurrentUserApi
) : Releasable, AccountChangeListener, DeskAccountRequests {

    /**
     * Both account events end here and queue the refresh without waiting; the account key is not
     * used.
     */
    override fun onAccountChanged(accountKey: String) {
        createRefreshUserSettingsRequest().enqueue()
    }

    override fun onAccountSelected(accountKey: String) = onAccountChanged(accountKey)

    override fun release() {

    }

    override fun clear() {

    }

    private fun updateUserSettingsFromServer() {
        try {
            // execute().get() blocks until the data request finishes, with ALTERNATE passed on to
            // the processor. Exceptions are caught and logged here rather than thrown from the
            // refresh's source action.
            createDeskAccountDataRequest().withOptions(RequestOptions.ALTERNATE).execute().get()
        } catch (e: Exception) {
            Logger.log(e, "Unable to update user settings!")
        }
    }

    private fun saveUserSettingsAfterLogin() {
        try {
            // Saves the already stored desk data again; if none is stored, the not-logged-in error
            // is caught and logged.
            cacheDeskAccountData(getCachedDeskAccount(), false)
        } catch (e: Exception) {
            Logger.log(e, "Unable to save user settings after login!")
        }
    }

    /**
     * Keyed by desk_user_account; the source step fetches from the server and the cache step
     * returns the stored account and data.
     */
    override fun createDeskUserAccountRequest(): RequestPlan.RequestBuilder =
        RequestFactory.create(requestProcessor, RequestDescriptorBuilder()
            .name("getDeskUserAccount()")
            .key { deskUserAccountKey() }
            .cacheAction { accountWithData: AccountWithData -> passThroughUserAccount(this, accountWithData) }
            .sourceAction {
                fetchUserAccountAndCache()
            }
        )

    private fun fetchUserAccountAndCache(): AccountWithData {
        // fetchUser must run first because it stores the fresh user that the reads below return.
        // If the account or its data is still missing, those reads throw the not-logged-in error.
        fetchUser()
        val cachedAccountWithData = cachedAccountWithData()
        cacheDeskAccountData(cachedAccountWithData.accountData(), true)
        return cachedAccountWithData
    }

    fun createDeskAccountDataRequest(): RequestPlan.RequestBuilder {
        return RequestFactory.create(requestProcessor, RequestDescriptorBuilder()
            .name("getDeskAccountData()")
            .key { deskAccountDataKey() }
            .cacheAction { deskAccountData: DeskAccountData -> passThroughDeskAccount(this, deskAccountData) }
            .sourceAction { fetchDeskAccountData(this) })
    }

    fun createRefreshUserSettingsRequest(): RequestPlan.RequestBuilder {
        return RequestFactory.create(requestProcessor, RequestDescriptorBuilder()
            .noCache()
            .name("refreshUserSettings()")
            .key { refreshUserSettingsKey() }
            .sourceAction {
                updateUserSettingsFromServer()
            }
        ).withOptions(RequestOptions.BACKGROUND).build()
    }

    override fun createSaveUserSettingsRequest(): RequestPlan.RequestBuilder {
        return RequestFactory.create(requestProcessor, RequestDescriptorBuilder()
            .noCache()
            .name("saveUserSettingsToCache()")
            .key { saveUserSettingsKey() }
            .sourceAction {
                saveUserSettingsAfterLogin()
            }
        ).withOptions(RequestOptions.BACKGROUND).build()
    }

    private fun fetchUser() {
        val apiBodyResponse = currentUserApi.getCurrentUser().execute()
        // Blocking network call; the user from the response body becomes the active account data.
        activeAccountRepo.saveActiveAccountData(apiBodyResponse.body.user)
    }

    private fun cacheDeskAccountData(deskAccountData: DeskAccountData, fromServer: Boolean) {
        activeAccountRepo.saveActiveAccountData(deskAccountData)
    }

    private fun getCachedDeskAccount(): DeskAccountData {
        // A stored value of another type fails this cast with ClassCastException. Only null leads
        // to the not-logged-in error, which keeps the given exception as its cause.
        return activeAccountRepo.activeAccountData() as DeskAccountData? ?:
            throw notLoggedInError(IllegalStateException("Cached account data not found"))
    }

    private fun getCachedTeamworkAccount(): TeamworkAccount {
        return activeAccountRepo.activeAccount() ?:
            throw notLoggedInError(IllegalStateException("Cached account not found"))
    }

    private fun cachedAccountWithData(): AccountWithData {
        return AccountWithData(getCachedTeamworkAccount(), getCachedDeskAccount())
    }

    companion object AccountErrors {
        /**
         * Wraps the cause so both a missing account and missing data surface as one not-logged-in
         * message.
         */
        fun notLoggedInError(e: Exception): IllegalStateException =
            IllegalStateException("User not logged in", e)

        private fun deskAccountDataKey(): String =
            "desk_account_data"

        /**
         * Discards the value passed from the cache and returns the stored desk data instead.
         */
        private fun passThroughDeskAccount(repository: DeskAccountRepository, deskAccountData: DeskAccountData): DeskAccountData =
            repository.getCachedDeskAccount()

        private fun fetchDeskAccountData(repository: DeskAccountRepository): DeskAccountData {
            // Follows the same order as fetchUserAccountAndCache: fetch and store the user, read
            // it back and store it again. It returns only the desk data.
            repository.fetchUser()

            val cachedDeskAccount = repository.getCachedDeskAccount()
            repository.cacheDeskAccountData(cachedDeskAccount, true)
            return cachedDeskAccount
        }

        private fun deskUserAccountKey(): String =
            "desk_user_account"

        private fun passThroughUserAccount(repository: DeskAccountRepository, accountWithData: AccountWithData): AccountWithData =
            repository.cachedAccountWithData()

        /**
         * These fixed keys identify the no-cache refresh and save requests to the processor.
         */
        private fun refreshUserSettingsKey(): String =
            "refreshUserSettings"

        private fun saveUserSettingsKey(): String =
            "saveUserSettingsToCache"
    }
}
