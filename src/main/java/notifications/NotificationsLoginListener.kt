package notifications

import app.login.AccountLoginListener
import app.notifications.BaseNotifier

/**
 * Makes the notification channels ready when the app starts and when an account logs in, so the
 * pushes of the account can be shown.
 */
class NotificationsLoginListener(private val notifier: BaseNotifier) : AccountLoginListener() {
    override fun onAppCreate(appContext: android.content.Context) {
        notifier.onCreate()
    }

    override fun onAccountLoggedIn(accountKey: String) {
        notifier.onCreate()
    }
}
