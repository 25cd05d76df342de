/*
 * Tracks whether the app should still ask for the notification permission and exposes that as a
 * Boolean SyncSource. fetch returns false once the permission is granted. Otherwise it returns the
 * stored flag, which is true until update writes a value. Both calls run on the IO dispatcher.
 */
package notifications

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.edit
import dispatchers.AppCoroutineDispatcher
import kotlinx.coroutines.withContext
import sync.SyncSource

class NotificationPermissionManager internal constructor(
    private val appContext: Context,
    private val ioDispatcher: AppCoroutineDispatcher,
    private val globalSharedPreferences: SharedPreferences
) : SyncSource<Boolean> {

    private var sdkVersionProvider: () -> Int = { Build.VERSION.SDK_INT }

    override suspend fun fetch(): Boolean = withContext(ioDispatcher) {
        if (isEnabled()) false else globalSharedPreferences.getBoolean(KEY_REQUESTING_PERMISSION, true)
    }

    override suspend fun update(value: Boolean) = withContext(ioDispatcher) {
        globalSharedPreferences.edit {
            putBoolean(KEY_REQUESTING_PERMISSION, value)
        }
    }

    /**
     * Below TIRAMISU (Android 13) notifications need no runtime permission, so they count as
     * enabled.
     */
    override fun isEnabled(): Boolean {
        if (sdkVersionProvider() >= Build.VERSION_CODES.TIRAMISU) {
            val permissionState = appContext.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
            return permissionState == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    companion object {
        private const val KEY_REQUESTING_PERMISSION = "key_should_request_notifications_permission"
    }
}
