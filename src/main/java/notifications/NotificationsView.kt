/*
 * A contract for a screen that exposes its coroutine scope and a request to prompt for the
 * notification permission.
 */
package notifications

import kotlinx.coroutines.CoroutineScope

/**
 * A screen that can ask the user for the notification permission.
 */
interface NotificationsView {
    /** The scope the permission state is read in; it ends with the screen. */
    val scope: CoroutineScope

    fun askNotificationsPermission()
}
