/*
 * Checks when the home screen asks for notification permission, using the app's permission source
 * backed by shared preferences. start binds a new NotificationsPresenter to a Screen that counts
 * asks, as each start of the screen would. The preferences persist across starts, so a later start
 * sees what an earlier one recorded.
 */
package home

import android.Manifest
import android.os.Build
import dispatchers.AppCoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import notifications.NotificationPermissionManager
import notifications.NotificationsPresenter
import notifications.NotificationsView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import syncing.SyncSourceFactory

/** The home screen's notification-permission request, with the app's permission source. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("home_test", 0)
    /**
     * Unconfined dispatching starts the source's coroutines immediately in the caller, so their
     * results are in place when the calls return.
     */
    private val source: NotificationPermissionManager =
        SyncSourceFactory.newInstance(context, AppCoroutineDispatcher(Dispatchers.Unconfined), prefs)

    private class Screen : NotificationsView {
        var asked = 0
        override val scope = CoroutineScope(Dispatchers.Unconfined)
        override fun askNotificationsPermission() { asked++ }
    }

    /** One start of the home screen: the presenter bound to a new screen. */
    private fun start(): Pair<NotificationsPresenter, Screen> {
        val presenter = NotificationsPresenter(source)
        val screen = Screen()
        presenter.setParameters(null)
        presenter.create(null)
        presenter.attachView(screen)
        return presenter to screen
    }

    @Test
    fun asksOnceAndNotAgainAfterADenial() {
        val (presenter, screen) = start()
        assertEquals(1, screen.asked)
        presenter.onPermissionChanged()
        // The change came without a grant, so it counts as a denial and a fresh start does not
        // ask.
        assertEquals(0, start().second.asked)
    }

    @Test
    fun grantIsRecorded() {
        val (presenter, _) = start()
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        presenter.onPermissionChanged()
        assertTrue(source.isEnabled())
        // The grant clears the stored flag that requests the permission.
        assertFalse(prefs.getBoolean("key_should_request_notifications_permission", true))
    }

    @Test
    fun doesNotAskBelowApi33() {
        val sdk = Build.VERSION.SDK_INT
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The level is restored in
        // finally so later tests keep the real one.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            assertEquals(0, start().second.asked)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
