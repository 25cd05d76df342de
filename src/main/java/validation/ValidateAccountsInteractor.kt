/*
 * Compares the active account key in the credentials repository with the token state in the
 * account controller, and clears the key through the controller.
 */
package validation

import account.AccountController
import credentials.CredentialsRepositoryImpl

/**
 * Run at start, after the removals: an active account key whose account holds no token any more is
 * cleared, so the app starts logged out instead of half logged in.
 */
class ValidateAccountsInteractor(
    private val accounts: AccountController,
    private val credentials: CredentialsRepositoryImpl
) {
    fun validate() {
        // Nothing changes when no key is active, even if no token exists.
        if (credentials.getActiveAccountKey() != null && !accounts.hasAuthToken()) {
            accounts.setActiveAccountKey(null)
        }
    }
}
