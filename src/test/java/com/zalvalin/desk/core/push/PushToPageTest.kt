package com.zalvalin.desk.core.push

import android.app.NotificationManager
import android.os.Looper
import android.webkit.WebView
import com.google.firebase.messaging.RemoteMessage
import com.zalvalin.desk.core.AppStartTest
import com.zalvalin.desk.core.HomeActivity
import navigation.JavascriptBridge
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** J7 as the app joins it: a ticket push is shown, and tapping it hands the ticket to the page. */
@RunWith(RobolectricTestRunner::class)
class PushToPageTest {
    @Test
    fun tappedTicketNotificationHandsTheTicketToThePage() {
        AppStartTest.storeActiveAccount(StandInServer.start().issueAccessToken())
        val service = Robolectric.buildService(DeskPushNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("desk@fcm.googleapis.com").setData(mapOf("id" to "5", "title" to "New reply",
            "body" to "Printer is on fire", "type" to "ticket.reply", "userId" to StandInServer.USER_ID.toString(),
            "installationId" to StandInServer.INSTALLATION_ID.toString(),
            "extraInfo" to """{"ticketId":42,"ticketSubject":"Printer","ticketState":"open","inboxId":3}""")).build())
        waitFor { shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()

        val tapped = shadowOf(notification.contentIntent).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, tapped).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        (shadowOf(web).getJavascriptInterface("AndroidNativeAppSkeleton") as JavascriptBridge).pageLoaded()

        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("nativeAppSkeletonOnPushNotification") == true }
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("""\"ticketId\":42"""))
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }
}
