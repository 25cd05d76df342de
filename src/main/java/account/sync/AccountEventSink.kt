/*
 * Joins app-wide events, start and resume with a Context, to account events; onAccountLogout is
 * re-declared without a body, so every implementation must provide it.
 */
package account.sync

import android.content.Context
import lifecycle.AccountLifecycleListener

/**
 * Told of the app's start and resume and of the active account's logout and switch, besides the
 * per-account changes of [AccountLifecycleListener].
 */
interface AccountEventSink : AccountLifecycleListener {
    fun onAppStarted(context: Context)

    fun onAppResumed(context: Context)

    override fun onAccountLogout(accountKey: String)

    fun onAccountSwitched(accountKey: String)
}
