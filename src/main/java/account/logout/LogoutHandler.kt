/*
 * One-call contract for starting a logout and reporting whether it began.
 */
package account.logout

/**
 * Logs the active account out; false when the logout could not start.
 */
interface LogoutHandler {
    fun logout(): Boolean
}
