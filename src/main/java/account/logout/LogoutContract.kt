/*
 * Extends the logout call with listener registration, deactivation and a logging-out query. The
 * four default aliases all route to addListener and removeListener, so an implementation supplies
 * only those two and every caller's name reaches the same listener set.
 */
package account.logout

import lifecycle.AccountLifecycleListener

/**
 * Logout and deactivation of the active account, with the listeners told of each phase.
 */
interface LogoutContract : LogoutHandler {
    fun addListener(listener: AccountLifecycleListener)

    fun removeListener(listener: AccountLifecycleListener)

    fun deactivateAccount()

    override fun logout(): Boolean

    fun isLoggingOut(): Boolean

    /** The startup code's name for [addListener]. */
    fun addLogoutListener(listener: AccountLifecycleListener) = addListener(listener)

    /** The startup code's name for [removeListener]. */
    fun removeLogoutListener(listener: AccountLifecycleListener) = removeListener(listener)

    /** The screens' name for [addListener]. */
    fun register(listener: AccountLifecycleListener) = addListener(listener)

    /** The screens' name for [removeListener]. */
    fun unregister(listener: AccountLifecycleListener) = removeListener(listener)
}
