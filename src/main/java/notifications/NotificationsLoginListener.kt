/*
 * A login listener whose only work is calling the notifier's onCreate when the app is created;
 * other login events keep the base behavior.
 */
package notifications

import app.login.AccountLoginListener
import app.notifications.BaseNotifier

/**
 * Makes the notification channels ready when the app starts, so the pushes of the account that
 * logs in can be shown.
 */
class NotificationsLoginListener(private val notifier: BaseNotifier) : AccountLoginListener() {
    override fun onAppCreate(appContext: android.content.Context) {
        notifier.onCreate()
    }
}
