/*
 * It decides by asking the system AccountManager whether any account of the active account's type
 * is still stored. It then starts either the launcher intent or the login intent as a fresh task.
 */
package desk

import account.AccountDetails
import android.accounts.AccountManager
import android.content.Context
import launcher.Launcher
import lifecycle.AccountLifecycleListener
import login.LoginNavigation

/**
 * After a logout, shows the screen that fits what is left: the home screen of the account that
 * is activated in its place, or the login screen when no account is left.
 */
class DeskLogoutListener(
    private val appContext: Context,
    private val activeAccount: AccountDetails,
    private val loginNavigation: LoginNavigation
) : AccountLifecycleListener {
    override fun onAccountLogout(accountKey: String) {
        // The logout activates an account left stored only after its listeners have run.
        val accountLeft = AccountManager.get(appContext).getAccountsByType(activeAccount.accountType).isNotEmpty()
        val next = if (accountLeft) {
            Launcher.buildIntent(appContext, null, null)
        } else {
            loginNavigation.createLoginIntent(appContext)
        }
        // The application context is not an activity, so Android requires NEW_TASK. CLEAR_TASK
        // removes the existing task first, so back does not lead to screens from before the
        // logout.
        appContext.startActivity(next.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
