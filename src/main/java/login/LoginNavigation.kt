/*
 * Builds the login screen intent; the flags clear the task, so the login activity starts alone in
 * a fresh task with no screens behind it.
 */
package login

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * The app's login screen, as the screens that send a logged-out user there reach it.
 */
class LoginNavigation(private val loginActivity: Class<out Activity>) {

    fun createLoginIntent(context: Context): Intent =
        Intent(context, loginActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
