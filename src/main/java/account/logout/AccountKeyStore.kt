/*
 * Adapts the account-lifecycle callback to a screen-level hook: onAccountLogout forwards the key
 * to onLogout, which does nothing unless overridden.
 */
package account.logout

import lifecycle.AccountLifecycleListener

/**
 * A logout listener for a screen: [onLogout] is called on the main thread once the account is
 * logged out.
 */
open class AccountKeyStore : AccountLifecycleListener {
    open fun onLogout(accountKey: String) {
    }

    override fun onAccountLogout(accountKey: String) {
        onLogout(accountKey)
    }
}
