package datalogin

import app.account.AccountSwitchHandler
import app.analytics.UserDataListener
import app.login.AccountLoginListener
import app.accounts.AccountSessionBase
import android.content.Context

/**
 * The data part of a login: the new account's user-bound services and desk settings are
 * refreshed, and analytics get the new user. At start the user-bound services of a logged-in
 * account are bound and analytics get its user.
 */
class LoginResultListener(
    private val accountSwitchHandler: AccountSwitchHandler,
    private val userDataListener: UserDataListener,
    private val userSession: AccountSessionBase
) : AccountLoginListener() {
    override fun onAppStart(appContext: Context) {
        userSession.refresh()
        userDataListener.updateUser()
    }

    override fun onAccountLoggedIn(accountKey: String) {
        accountSwitchHandler.onAccountSelected(accountKey)
        userDataListener.onUserChanged()
    }
}
