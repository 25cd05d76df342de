/*
 * Keeps in-memory, per-key logs of account events. Each event appends a label to the key's session
 * list, and each token change appends the current time in milliseconds. All access is synchronized
 * on the store, and readers get copies, so a caller never sees a list change under it.
 */
package accounts

/**
 * Keeps, per account key, what happened to the account (its sessions: added, updated, renamed,
 * synced) and its token changes. Removing the account drops both; a reset empties them.
 */
open class AccountKeyStore {
    private val sessions = HashMap<String, MutableList<Any?>>()
    private val tokens = HashMap<String, MutableList<Any?>>()

    @Synchronized
    private fun record(accountKey: String, event: String) {
        // The list is created on a key's first event; e.g. onAccountAdded("k") then
        // onAccountSynced("k") leaves ["added", "synced"].
        sessions.getOrPut(accountKey) { ArrayList() }.add(event)
    }

    open fun onAccountAdded(accountKey: String) = record(accountKey, "added")

    open fun onAccountUpdated(accountKey: String) = record(accountKey, "updated")

    open fun onAccountRenamed(accountKey: String) = record(accountKey, "renamed")

    open fun onAccountSynced(accountKey: String) = record(accountKey, "synced")

    @Synchronized
    open fun onAccountReset(accountKey: String) {
        // Reset empties the lists but keeps the keys; a key never seen stays absent.
        sessions[accountKey]?.clear()
        tokens[accountKey]?.clear()
    }

    @Synchronized
    open fun onAccountRemoved(accountKey: String) {
        sessions.remove(accountKey)
        tokens.remove(accountKey)
    }

    @Synchronized
    open fun onAccountTokenChanged(accountKey: String) {
        tokens.getOrPut(accountKey) { ArrayList() }.add(System.currentTimeMillis())
    }

    @Synchronized
    open fun getAccountSessions(accountKey: String): MutableList<Any?> = ArrayList(sessions[accountKey].orEmpty())

    @Synchronized
    open fun getAccountTokens(accountKey: String): MutableList<Any?> = ArrayList(tokens[accountKey].orEmpty())
}
