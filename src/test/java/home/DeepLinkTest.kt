/*
 * Checks how a VIEW link is handled on the home screen and by the pre-router. open builds
 * PushDeepLinkHandler as the screen does, with a push resolver that finds nothing. The view
 * records the URIs it opens and the errors it shows, and the pre-router test inspects the chooser
 * it starts.
 */
package home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.concurrent.MainThreadHandler
import app.deeplink.PushDeepLinkHandler
import com.google.firebase.messaging.RemoteMessage
import com.zalvalin.deeplink.prerouter.view.DeepLinkPreRouterActivity
import deeplink.InstallationUrlsKt
import deeplinkview.DeepLinkView
import errors.DeepLinkErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushLinkResolver
import resources.R
import standin.StandInServer

/** Deep links opened on the home screen, and the pre-router. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val context = RuntimeEnvironment.getApplication()
    private val accounts = HomeTestAccounts(context)
    private val opened = ArrayList<Uri>()
    private val errors = ArrayList<Int?>()

    private val view = object : DeepLinkView {
        override fun showMessage(message: String) {}
        override fun openUri(uri: Uri) { opened.add(uri) }
        override fun showError(errorRes: Int?, closeScreen: Boolean) { errors.add(errorRes) }
    }

    /** The home screen opened with a VIEW intent for [link]. */
    private fun open(link: String) {
        // A resolver that finds no link in any message.
        val noLinks = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PushLinkResolver::class.java)) { _, _, _ -> null } as PushLinkResolver
        // MainThreadHandler work runs on the main looper, which open idles at the end.
        val handler = PushDeepLinkHandler(accounts.accountInfo, noLinks, MainThreadHandler())
        handler.setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Parameters, then create, then attach: the same order used for every presenter in these
        // tests.
        handler.setParameters(null)
        handler.create(null)
        handler.attachView(view)
        // Runs the work posted while the view attached, so opened and errors are filled before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun linkOfTheActiveInstallationOpensInThePage() {
        accounts.storeActive("token")
        open(StandInServer.INSTALLATION_URL + "desk/tickets/12")
        assertEquals(listOf(Uri.parse(StandInServer.INSTALLATION_URL + "desk/tickets/12")), opened)
    }

    @Test
    fun linkOfAnotherInstallationShowsItsError() {
        // An active account is present, so the error comes from the link's host and not from the
        // login.
        accounts.storeActive("token")
        open("https://other.vendor.example/desk/tickets/12")
        assertEquals(listOf<Int?>(DeepLinkErrors.invalidInstallation), errors)
        assertTrue(opened.isEmpty())
    }

    @Test
    fun linkWithoutLoginShowsTheAuthenticationError() {
        // No account is stored for this test.
        open(StandInServer.INSTALLATION_URL + "desk/tickets/12")
        assertEquals(listOf<Int?>(DeepLinkErrors.userAuthentication), errors)
    }

    @Test
    fun aReservedInstallationNameIsTold() {
        // A www host counts as reserved; the active installation's URL does not.
        assertTrue(InstallationUrlsKt.hasReservedSubdomain(Uri.parse("https://www.vendor.example/pricing")))
        assertFalse(InstallationUrlsKt.hasReservedSubdomain(Uri.parse(StandInServer.INSTALLATION_URL)))
    }

    @Test
    fun preRouterOffersTheChooserInANewTask() {
        val link = Uri.parse("https://www.vendor.example/pricing")
        // The pre-router starts its chooser while the activity is being set up.
        val activity = Robolectric.buildActivity(DeepLinkPreRouterActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        assertEquals(activity.getString(R.string.chooser_title), started.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        // Kotlin's infix and binds tighter than !=, so this tests the masked flag.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The chooser wraps the original VIEW intent with its link unchanged.
        assertEquals(link, (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.data)
    }
}
