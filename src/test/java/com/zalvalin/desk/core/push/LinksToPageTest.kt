/*
 * Checks two ways into the home screen that must end with data handed to the page through
 * JavaScript. A push message for a ticket posts a notification whose tap intent opens
 * HomeActivity, and a VIEW intent with a link under the installation URL opens it directly. In
 * both cases the test waits for the page URL and reports the page loaded through the
 * JavascriptBridge registered as AndroidNativeAppSkeleton. It then waits for the evaluated script
 * calling nativeAppSkeletonOnPushNotification or nativeAppSkeletonOnDeepLink. waitFor idles the
 * main looper every 20 ms for up to 10 seconds and then asserts.
 */
package com.zalvalin.desk.core.push

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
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

/**
 * J7 and J9 as the app joins them: a tapped ticket notification, or a VIEW intent with a link of
 * the installation, opens the home screen and hands the ticket or the link to the page.
 */
@RunWith(RobolectricTestRunner::class)
class LinksToPageTest {
    @Test
    fun tappedTicketNotificationHandsTheTicketToThePage() {
        AppStartTest.storeActiveAccount(StandInServer.start().issueAccessToken())
        val service = Robolectric.buildService(DeskPushNotificationService::class.java).create().get()
        // The data names the logged-in user and installation, and extraInfo holds the ticket as a
        // JSON string.
        service.onMessageReceived(RemoteMessage.Builder("desk@fcm.googleapis.com").setData(mapOf("id" to "5", "title" to "New reply",
            "body" to "Printer is on fire", "type" to "ticket.reply", "userId" to StandInServer.USER_ID.toString(),
            "installationId" to StandInServer.INSTALLATION_ID.toString(),
            "extraInfo" to """{"ticketId":42,"ticketSubject":"Printer","ticketState":"open","inboxId":3}""")).build())
        // The notification is posted asynchronously, so the test waits until the notification
        // manager holds one, then requires exactly one.
        waitFor { shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }
        val notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()

        // The PendingIntent's saved intent is what a tap would send, and HomeActivity is built
        // with it as its launch intent.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, tapped).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        (shadowOf(web).getJavascriptInterface("AndroidNativeAppSkeleton") as JavascriptBridge).pageLoaded()

        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("nativeAppSkeletonOnPushNotification") == true }
        // The escaped quotes show that the ticket JSON reaches the script as a quoted string,
        // still carrying ticketId 42 from extraInfo.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("""\"ticketId\":42"""))
    }

    @Test
    fun viewIntentWithAnInstallationLinkHandsTheLinkToThePage() {
        AppStartTest.storeActiveAccount(StandInServer.start().issueAccessToken())
        val link = StandInServer.INSTALLATION_URL + "desk/tickets/12"
        // The link lies under the installation URL, at its desk/tickets/12 path.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val web = home.findViewById<WebView>(resources.R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        (shadowOf(web).getJavascriptInterface("AndroidNativeAppSkeleton") as JavascriptBridge).pageLoaded()

        waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("nativeAppSkeletonOnDeepLink") == true }
        // JSONObject.quote escapes the slashes.
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains(link.replace("/", """\/""")))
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
