/*
 * Builds an ACTION_MAIN intent aimed at the home activity class inside the calling app's own
 * package, then adds the given data and extras.
 */
package launcher

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * The intent that opens the home screen, carrying on the data and extras it is given.
 */
object Launcher {
    const val HOME_ACTIVITY = "com.zalvalin.desk.core.HomeActivity"

    @JvmStatic
    fun buildIntent(context: Context, data: Uri?, extras: Bundle?): Intent {
        val intent = Intent(Intent.ACTION_MAIN).setComponent(ComponentName(context.packageName, HOME_ACTIVITY))
        // Assigned even when null, so null data leaves the intent with no data.
        intent.data = data
        if (extras != null) {
            intent.putExtras(extras)
        }
        return intent
    }
}
