/*
 * Checks whether the app's current Android account is still registered with AccountManager, and
 * removes the app account by its key if it is not; with no current account it does nothing.
 */
package removal

import account.AccountController
import android.accounts.AccountManager

/**
 * Run at start: an active account whose Android account was removed while the app was not
 * running (in the system settings) is removed from the app too.
 */
class RemoveAccountInteractor(
    private val accounts: AccountController,
    private val accountManager: AccountManager
) {
    fun execute() {
        val account = accounts.androidAccount ?: return
        // Only accounts of the same type are listed, so the membership check compares like with
        // like.
        if (account !in accountManager.getAccountsByType(account.type)) {
            accounts.removeAccount(accounts.accountKey)
        }
    }
}
