/*
 * Implementers receive the login steps through the abstract methods; the network callback is
 * already mapped, so it needs no override.
 */
package app.login.result

import android.os.Bundle
import com.zalvalin.launchpad.entity.account.TeamworkAccount
import network.NetworkStateNotifier

/**
 * Told how a login goes. A change of network state is a reload request: a forced one when the
 * network comes back.
 */
interface LoginResultListener : NetworkStateNotifier.NetworkStateListener {
    fun onSpinnerShown()

    fun onAccountSelected(accountKey: String)

    fun onReloadRequested(force: Boolean)

    fun onRetryRequested()

    fun onFailure(resultBundle: Bundle, throwable: Throwable)

    fun onSuccess(resultBundle: Bundle, account: TeamworkAccount, accountKey: String)

    /**
     * For example, a reconnect calls onReloadRequested(true), and a lost connection calls
     * onReloadRequested(false).
     */
    override fun onNetworkStateChanged(isConnected: Boolean) = onReloadRequested(isConnected)
}
