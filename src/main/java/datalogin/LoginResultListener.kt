package datalogin

import app.account.AccountSwitchHandler
import app.analytics.UserDataListener
import app.login.AccountLoginListener

/**
 * The data part of a login: the new account's user-bound services and desk settings are
 * refreshed, and analytics get the new user.
 */
class LoginResultListener(
    private val accountSwitchHandler: AccountSwitchHandler,
    private val userDataListener: UserDataListener
) : AccountLoginListener() {
    override fun onAccountLoggedIn(accountKey: String) {
        accountSwitchHandler.onAccountSelected(accountKey)
        userDataListener.onUserChanged()
    }
}
