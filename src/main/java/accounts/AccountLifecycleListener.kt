package accounts

/**
 * Told of the changes to one stored account, by its key.
 */
interface AccountLifecycleListener {
    fun onAccountAdded(accountKey: String)

    fun onAccountUpdated(accountKey: String)

    fun onAccountRenamed(accountKey: String)

    fun onAccountReset(accountKey: String)

    fun onAccountRemoved(accountKey: String)

    fun onAccountTokenChanged(accountKey: String)

    fun onAccountSynced(accountKey: String)

    fun getAccountSessions(accountKey: String): MutableList<Any?>

    fun getAccountTokens(accountKey: String): MutableList<Any?>
}
