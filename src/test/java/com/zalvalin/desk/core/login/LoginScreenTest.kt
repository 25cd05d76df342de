/*
 * Exercises DeskAppLoginActivity against StandInServer. The activity loads the server's login page
 * in its WebView, and the test posts the credentials to that page itself. It then hands the
 * resulting redirect to the WebView client, which completes the login flow. A successful run
 * stores the account, marks it active, registers the push token and starts the home screen. A
 * refused code, a failed page load or a login-flow failure must each show its error UI. The
 * WebView client's callbacks are called by hand, and waitFor polls while asynchronous work
 * finishes.
 */
package com.zalvalin.desk.core.login

import android.accounts.AccountManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import app.launchpad.LaunchpadWebClient
import app.login.result.LoginResultListener
import auth.ViewIds
import com.zalvalin.auth.business.login.appflow.exception.AppLoginFlowFailureException
import credentials.CredentialsRepositoryImpl
import dialog.ConfirmDialogFragment
import java.time.Duration
import launcher.Launcher
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zalvalin.desk.core.push.DeskPushNotificationService
import standin.StandInServer

/** The login screen under Robolectric, its presenter built as the app's injection builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    private val accountType = "com.zalvalin.account.desk"
    private val context = RuntimeEnvironment.getApplication()
    private val accountManager = AccountManager.get(context)

    @Before
    fun setUp() {
        // The server is running before any screen opens.
        StandInServer.start()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the screen and lets its WebView report the login page loaded; returns the WebView. */
    private fun openLoginPage(): Pair<DeskAppLoginActivity, WebView> {
        val activity = Robolectric.buildActivity(DeskAppLoginActivity::class.java).setup().get()
        idle()
        // The loading fragment must be showing before the page is reported finished.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ui_loading_tag"))
        val webView = activity.findViewById<WebView>(ViewIds.webView)
        val url = shadowOf(webView).lastLoadedUrl
        // The URL is the assertion message, so a wrong start shows which page was requested.
        assertTrue(url, url.startsWith("https://www.service.example/launchpad/login?"))
        // The page is reported finished by hand, since the WebView here loads nothing itself.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        return activity to webView
    }

    /** Signs in on the stand-in's login page the WebView loaded and returns the redirect it gives. */
    private fun signIn(loginUrl: String): String {
        val page = loginUrl.toHttpUrl()
        // The form echoes client_id, state and redirect_uri from the page's query along with the
        // user's credentials. A missing query parameter throws at !!.
        val form = FormBody.Builder().add("client_id", page.queryParameter("client_id")!!).add("state", page.queryParameter("state")!!)
            .add("redirect_uri", page.queryParameter("redirect_uri")!!).add("email", StandInServer.USER_EMAIL)
            .add("password", StandInServer.USER_PASSWORD).build()
        // Redirects are not followed, so the response's Location header is the redirect URL the
        // WebView would have been sent to.
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(page).post(form).build()).execute()
            .use { return it.header("Location")!! }
    }

    /**
     * Unlike the other waitFor helpers, this one waits up to 15 seconds and does not assert. Each
     * caller asserts afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun afterLoginTheStandInHoldsTheDeviceToken() {
        // The token reaches the push service before the login, so the registration has to come
        // from finishing the login.
        Robolectric.buildService(DeskPushNotificationService::class.java).create().get().onNewToken("device-1")
        val (_, webView) = openLoginPage()
        // The client must consume the redirect by returning true, instead of letting the WebView
        // load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, signIn(shadowOf(webView).lastLoadedUrl)))

        waitFor { StandInServer.start().registeredDevices().values.any { "device-1" in it } }
        assertTrue(StandInServer.start().registeredDevices().values.any { "device-1" in it })
    }

    @Test
    fun loginRedirectStoresTheAccountAndOpensHome() {
        val (activity, webView) = openLoginPage()
        val redirect = signIn(shadowOf(webView).lastLoadedUrl)

        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(Launcher.HOME_ACTIVITY, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        val stored = accountManager.getAccountsByType(accountType).single()
        // The stored account name is the user's email followed by a host in parentheses.
        assertEquals("${StandInServer.USER_EMAIL} (standin.vendor.example)", stored.name)
        // The active account key is the installation id and the user id joined by an underscore.
        // It is read back through a fresh repository over the same AccountManager.
        assertEquals("${StandInServer.INSTALLATION_ID}_${StandInServer.USER_ID}", CredentialsRepositoryImpl(context, accountManager).activeAccountKey)
    }

    @Test
    fun refusedCodeShowsTheLoginError() {
        val (activity, webView) = openLoginPage()
        // The state from the login URL is reused, so only the code differs from a valid redirect.
        val state = Uri.parse(shadowOf(webView).lastLoadedUrl).getQueryParameter("state")

        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://www.service.example/launchpad/app-login-flow/redirect?code=wrong&state=$state")
        waitFor { activity.supportFragmentManager.findFragmentByTag("error_alert_dialog_tag") != null }

        val dialog = activity.supportFragmentManager.findFragmentByTag("error_alert_dialog_tag") as ConfirmDialogFragment
        // The message carries the status the server answered for the wrong code, and no account
        // may be stored.
        assertEquals("Login failed (error 401). Please try again.", dialog.requireArguments().getString("key_message"))
        assertEquals(0, accountManager.getAccountsByType(accountType).size)
    }

    /** The WebView fails to load [url]: no connection. */
    private fun failLoad(webView: WebView, url: String) {
        val client = shadowOf(webView).webViewClient
        // A main-frame request failing with a host-lookup error, followed by onPageFinished, is
        // how this helper imitates a lost connection.
        client.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        client.onPageFinished(webView, url)
        idle()
    }

    @Test
    fun pageErrorShowsTheErrorScreenAndRetryReloads() {
        val activity = Robolectric.buildActivity(DeskAppLoginActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(ViewIds.webView)
        val loginUrl = shadowOf(webView).lastLoadedUrl
        failLoad(webView, loginUrl)

        val error = activity.supportFragmentManager.findFragmentByTag("error_fragment_tag")!!.requireView()
        assertTrue(shadowOf(error as android.view.ViewGroup).innerText().contains("No connection"))
        // Loading a blank page first changes lastLoadedUrl, so the later assertion proves that
        // retry loaded the login URL again.
        webView.loadUrl("about:blank")
        error.findViewById<TextView>(common.R.id.error_retry).performClick()
        idle()

        assertEquals(loginUrl, shadowOf(webView).lastLoadedUrl)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("ui_loading_tag"))
    }

    @Test
    fun aRetryRequestAfterAPageErrorShowsThePageAndALaterErrorShowsTheErrorScreen() {
        val activity = Robolectric.buildActivity(DeskAppLoginActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(ViewIds.webView)
        val content = activity.findViewById<View>(ViewIds.contentView)
        val loginUrl = shadowOf(webView).lastLoadedUrl
        failLoad(webView, loginUrl)
        // The client's private callbacks field is read by reflection to reach onRetryRequested
        // directly.
        val callbacks = LaunchpadWebClient::class.java.getDeclaredField("callbacks")
            .apply { isAccessible = true }.get(shadowOf(webView).webViewClient) as LoginResultListener

        callbacks.onRetryRequested()
        shadowOf(webView).webViewClient.onPageFinished(webView, loginUrl)
        // Advancing the main looper clock by four seconds lets delayed work on it run. After that,
        // the content view must be hidden and the WebView shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, webView.visibility)

        failLoad(webView, loginUrl)
        // A later failure shows the content view again, fully opaque.
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals(1f, content.alpha)
    }

    @Test
    fun anUnknownLoginFlowErrorShowsTheUnknownError() {
        val (activity, webView) = openLoginPage()
        val failure = AppLoginFlowFailureException("access_denied", null)

        (shadowOf(webView).webViewClient as LaunchpadWebClient).onLoginFailed(Bundle().apply { putInt("errorCode", 6) }, failure)
        idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("error_alert_dialog_tag") as ConfirmDialogFragment
        assertEquals("Login failed for an unknown reason.", dialog.requireArguments().getString("key_message"))
    }
}
