/*
 * Passes login events on to the account switch handler and to analytics.
 */
package datalogin

import app.account.AccountSwitchHandler
import app.analytics.UserDataListener
import app.login.AccountLoginListener
import android.content.Context

/**
 * The data part of a login: the new account's user-bound services and desk settings are
 * refreshed, and analytics get the new user. At start analytics get the logged-in user (its
 * user-bound services are bound when the account component is built).
 */
class LoginResultListener(
    private val accountSwitchHandler: AccountSwitchHandler,
    private val userDataListener: UserDataListener
) : AccountLoginListener() {
    /**
     * At app start only the analytics user is refreshed; no account switch is made.
     */
    override fun onAppStart(appContext: Context) {
        userDataListener.updateUser()
    }

    override fun onAccountLoggedIn(accountKey: String) {
        // The switch handler is told before analytics, so the user-bound services already follow
        // the new account when analytics learn of the change.
        accountSwitchHandler.onAccountSelected(accountKey)
        userDataListener.onUserChanged()
    }
}
