/*
 * Callback receiving the key of the account that became active.
 */
package app.account

/**
 * Told when an account becomes the active one.
 */
interface AccountSelectionListener {
    fun onAccountChanged(accountKey: String)
}
