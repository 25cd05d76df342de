/*
 * refresh claims the flag, builds the user-account request with the given tag and enqueues it. On
 * success the result goes into account; on failure the exception goes through
 * isNetworkErrorWithDefault. Both paths release the flag, then notify every listener with the same
 * params.
 */
package interactors

import accountdata.AccountWithData
import app.common.NetworkExceptionsKt
import app.desk.account.DeskAccountRequests
import com.zalvalin.data.repository.request.RequestOptions
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import listeners.Listener
import params.DataParams

/**
 * Loads the active user's account data from the server (the request keeps it in the account
 * store) and tells its listeners. One refresh runs at a time.
 */
open class UserAccountInteractor(private val deskAccountRequests: DeskAccountRequests) {
    /**
     * The list is copy-on-write, so callbacks can iterate while other threads add or remove
     * listeners. addIfAbsent keeps one listener from being told twice.
     */
    private val listeners = CopyOnWriteArrayList<Listener<AccountWithData>>()
    private val refreshing = AtomicBoolean(false)

    /** The account data of the last refresh, until [clearAccounts]. */
    @Volatile
    var account: AccountWithData? = null
        private set

    /** Fetches the account data from the server now, unless a refresh is running. */
    open fun refresh(tag: String) {
        // compareAndSet makes the check and the set one step, so two threads calling at once start
        // only one request. The loser returns without any callback.
        if (!refreshing.compareAndSet(false, true)) return
        val params = DataParams.of(true)
        deskAccountRequests.createDeskUserAccountRequest()
            .withOptions(RequestOptions.ALTERNATE)
            .tag(tag)
            .onSuccess { result ->
                val data = result.get() as AccountWithData
                account = data
                // The flag is released before listeners run, so a listener may start the next
                // refresh from inside its callback.
                refreshing.set(false)
                listeners.forEach { it.onTaskComplete(data, params) }
            }
            .onFailure { e ->
                refreshing.set(false)
                val networkError = NetworkExceptionsKt.isNetworkErrorWithDefault(e, null, 1, null)
                listeners.forEach { it.onTaskFailed(networkError, params) }
            }
            .enqueue()
    }

    /** true starts a refresh (if none runs); false only drops the flag. */
    open fun setRefreshing(refreshing: Boolean) {
        if (refreshing) refresh(REFRESH_TAG) else this.refreshing.set(false)
    }

    open fun clearAccounts() {
        account = null
    }

    open fun addAccountListener(listener: Listener<AccountWithData>) {
        listeners.addIfAbsent(listener)
    }

    open fun removeAccountListener(listener: Listener<AccountWithData>) {
        listeners.remove(listener)
    }

    private companion object {
        const val REFRESH_TAG = "AccountDataRefresh"
    }
}
