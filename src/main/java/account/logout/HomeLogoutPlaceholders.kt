package account.logout

import java.util.concurrent.CopyOnWriteArrayList

// PLACEHOLDER for the home branch only: account/logout/LogoutInteractor.kt (issue 11) is not in
// this branch's build yet. This file holds just the members the home screen calls and must be
// deleted when the logout branch's LogoutInteractor and AccountKeyStore join the build.

open class LogoutInteractor {
    private val stores = CopyOnWriteArrayList<AccountKeyStore>()

    fun register(store: AccountKeyStore) {
        stores.addIfAbsent(store)
    }

    fun unregister(store: AccountKeyStore) {
        stores.remove(store)
    }

    open fun logout(): Boolean = true
}

abstract class AccountKeyStore {
    abstract fun onLogout(accountKey: String)
}
