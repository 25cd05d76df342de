/*
 * Builds the Intents for restarting the home screen and for viewing a link in another app. Both
 * add FLAG_ACTIVITY_NEW_TASK so they can be started from a non-Activity context.
 */
package common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Intents the home screen starts: itself afresh, and links opened outside the app.
 */
object IntentNavigator {
    private const val HOME_ACTIVITY = "com.zalvalin.desk.core.HomeActivity"

    /** The home screen in a new task of its own, with the given link and extras. */
    @JvmStatic
    fun buildIntent(context: Context, uri: Uri?, extras: Bundle?): Intent =
        Intent().setClassName(context, HOME_ACTIVITY).apply {
            data = uri
            extras?.let { putExtras(it) }
            // CLEAR_TASK together with NEW_TASK clears the existing task before the home screen
            // starts.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    /** Views the link in another app. */
    @JvmStatic
    fun openUriIntent(context: Context, uri: Uri): Intent =
        Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
