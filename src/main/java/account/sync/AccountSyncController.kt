package account.sync

import android.content.Context
import network.NetworkStateNotifier
import network.NetworkStateNotifier.NetworkStateListener
import network.NetworkStateNotifier.NetworkStateObserver
import listeners.Listener
import params.DataParams
import account.info.AccountInfoInteractor
import interactors.UserAccountInteractor
import accounts.AccountKeyStore
import lifecycle.AccountLifecycleListener
import accountdata.AccountWithData

/**
 * Forwards account events to an AccountKeyStore it creates itself, and controls when it is
 * registered with the network notifier and with userAccounts.
 */
internal class AccountSyncController
    /**
     * Constructor for AccountSyncController.
     *
     * @param userAccountInteractor the interactor for user account data
     * @param activeAccountInfoInteractor the interactor for the active account information
     * @param networkStateNotifier a notifier for network state
     */
    constructor(
        userAccountInteractor: UserAccountInteractor,
        activeAccountInfoInteractor: AccountInfoInteractor,
        networkStateNotifier: NetworkStateNotifier,
    ) : AccountEventSink, NetworkStateListener, NetworkStateObserver, AccountLifecycleListener {
        private val userAccounts: UserAccountInteractor
        private val accountStore: AccountKeyStore
        private val activeAccountInfo: AccountInfoInteractor
        private val networkStateNotifier: NetworkStateNotifier
        // An inner class, so it keeps a reference to this controller. The same instance must be
        // passed to both add and remove for removal to match.
        private val accountListener: TaskListener

        /**
         * A listener we register with the [UserAccountInteractor] to receive updates when account
         * data changes.
         */
        private inner class TaskListener : Listener<AccountWithData> {
            /**
             * Failures are ignored, and nothing here retries even when retryable is true.
             */
            override fun onTaskFailed(
                retryable: Boolean,
                params: DataParams,
            ) {}

            /**
             * Handle updated account data.
             *
             * @param data the updated account
             * @param params  the parameters associated with the update
             */
            override fun onTaskComplete(
                data: AccountWithData,
                params: DataParams,
            ) {
            }
        }

        /**
         * Implementation of onAppStarted from the [AccountEventSink] interface. Unregister the
         * observers and the account listener.
         */
        override fun onAppStarted(context: Context) {
            // This undoes what initialize registers. onAppResumed registers again.
            unregisterObservers()
            userAccounts.removeAccountListener(accountListener)
        }

        /**
         * Implementation of onAppResumed from the [AccountEventSink] interface. Initialize
         * the controller.
         */
        override fun onAppResumed(context: Context) {
            // The observers and the listener are registered on every resume. A refresh starts only
            // when isInitializable() is true.
            initialize(activeAccountInfo.isInitializable())
        }

        /**
         * Implementation of onAccountLogout from the [AccountEventSink] interface. Clear
         * the account state.
         */
        override fun onAccountLogout(accountKey: String) {
            // Logout removes only the network registrations. accountListener stays added to
            // userAccounts until onAppStarted.
            userAccounts.clearAccounts()
            unregisterObservers()
        }

        /**
         * Implementation of onAccountUpdated from the [AccountEventSink] interface.
         */
        override fun onAccountUpdated(accountKey: String) {
            // These per-account events go straight to accountStore with no other state change.
            accountStore.onAccountUpdated(accountKey)
        }

        /**
         * Implementation of onAccountSwitched from the [AccountEventSink] interface.
         * Refresh the account data.
         */
        override fun onAccountSwitched(accountKey: String) {
            // A switch always refreshes, whatever isInitializable() returns.
            initialize(true)
        }

        /**
         * Implementation of onAccountReset from the [AccountEventSink] interface.
         */
        override fun onAccountReset(accountKey: String) {
            accountStore.onAccountReset(accountKey)
        }

        /**
         * Implementation of onAccountAdded from the [AccountEventSink] interface.
         */
        override fun onAccountAdded(accountKey: String) {
            accountStore.onAccountAdded(accountKey)
        }

        /**
         * Implementation of onAccountRenamed from the [AccountEventSink] interface.
         */
        override fun onAccountRenamed(accountKey: String) {
            accountStore.onAccountRenamed(accountKey)
        }

        /**
         * Implementation of onAccountRemoved from the [AccountEventSink] interface.
         */
        override fun onAccountRemoved(accountKey: String) {
            accountStore.onAccountRemoved(accountKey)
        }

        /**
         * Implementation of onAccountTokenChanged from the [AccountEventSink] interface.
         */
        override fun onAccountTokenChanged(accountKey: String) {
            accountStore.onAccountTokenChanged(accountKey)
        }

        /**
         * Implementation of onAccountSynced from the [AccountEventSink] interface.
         */
        override fun onAccountSynced(accountKey: String) {
            accountStore.onAccountSynced(accountKey)
        }

        // All fields are assigned here, so the refresh below runs with them set. It is requested
        // before accountListener is added to userAccounts, which happens only in initialize.
        init {
            accountStore = AccountKeyStore()
            userAccounts = userAccountInteractor
            activeAccountInfo = activeAccountInfoInteractor
            this.networkStateNotifier = networkStateNotifier
            accountListener = TaskListener()
            userAccounts.refresh("StartupDataRefresh")
        }

        /**
         * Register the observers.
         */
        private fun registerObservers() {
            // The controller registers twice, as a listener and as an observer, and both callbacks
            // are empty.
            networkStateNotifier.addListener(this)
            networkStateNotifier.addObserver(this)
        }

        /**
         * Kick off the account data refresh.
         */
        private fun startAccountRefresh() {
            // This only sets the refreshing flag on userAccounts. No fetch is issued from this
            // class.
            userAccounts.setRefreshing(true)
        }

        /**
         * Unregister observers.
         */
        private fun unregisterObservers() {
            networkStateNotifier.removeListener(this)
            networkStateNotifier.removeObserver(this)
        }

        /**
         * Initialize the controller. Register as a listener for network connections and
         * register to receive account updates from the [UserAccountInteractor]. If specified,
         * fetch the current account data.
         *
         * @param refreshData `true` to refresh the account data.
         */
        private fun initialize(refreshData: Boolean) {
            // The listener is added before any refresh is started, so it is already in place when
            // the refresh begins. Calling this more than once adds again without removing first.
            registerObservers()
            userAccounts.addAccountListener(accountListener)
            if (refreshData) {
                refreshAccountData()
            }
        }

        /**
         * Refresh account data.
         */
        private fun refreshAccountData() {
            startAccountRefresh()
        }

        /**
         * Currently, the AccountSyncController handles only [AccountEventSink] events.
         */
        override fun onNetworkStateChanged(isConnected: Boolean) {
        }

        /**
         * Currently, the AccountSyncController handles only [AccountEventSink] events.
         */
        override fun onBackgroundStateChanged(isInBackground: Boolean) {
        }

        /**
         * Implementation of getAccountSessions from the [AccountEventSink] interface
         */
        override fun getAccountSessions(accountKey: String): MutableList<Any?> = accountStore.getAccountSessions(accountKey)

        /**
         * Implementation of getAccountTokens from the [AccountEventSink] interface
         */
        override fun getAccountTokens(accountKey: String): MutableList<Any?> = accountStore.getAccountTokens(accountKey)
    }
