package account.sync

import accounts.AccountLifecycleListener
import android.content.Context

/**
 * Told of the app's start and resume and of the active account's logout and switch, besides the
 * per-account changes of [AccountLifecycleListener].
 */
interface AccountEventSink : AccountLifecycleListener, lifecycle.AccountLifecycleListener {
    fun onAppStarted(context: Context)

    fun onAppResumed(context: Context)

    override fun onAccountLogout(accountKey: String)
    override fun onAccountAdded(accountKey: String)
    override fun onAccountUpdated(accountKey: String)
    override fun onAccountRenamed(accountKey: String)

    fun onAccountSwitched(accountKey: String)
}
