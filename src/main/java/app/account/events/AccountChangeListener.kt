package app.account.events

/**
 * Told when the active account changes.
 */
interface AccountChangeListener {
    fun onAccountChanged(accountKey: String)
}
