/*
 * Runs the home screen's web page flow against StandInServer. openHome issues a token, stores the
 * account, builds the HTTP, launchpad and session-auth stack from NetworkModule, and binds
 * LoginWebPresenter to a PageView. Session work runs on real executor threads and posts back to
 * the main looper, so openHome idles in a loop until the view is given a URL. PageView records
 * every call in plain fields, and the tests read them after acting on the presenter or on the
 * WebView's client.
 */
package home

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.account.DeskAccountService
import app.call.TimeoutTimer
import app.concurrent.MainThreadExecutor
import app.desk.session.DeskSessionClient
import app.di2.NetworkModule
import app.errors.WebErrorInfo
import app.launchpad.network.LaunchpadAdapterFactory
import app.launchpad.network.LaunchpadApiClientFactory
import app.launchpad.network.LaunchpadSessionAuthApi
import app.launchpad.network.LaunchpadSessionAuthRequestExecutorFactory
import app.login.webview.LoginWebPresenter
import app.navigation.AccountChoiceValidator
import app.navigation.ContentView
import app.webview.CallbackWebViewClient
import auth.SessionAuthInteractor
import events.EventManager
import login.LoginNavigation
import loginflow.AppLoginFlowClient
import navigation.JavascriptBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import userlogin.UserLoginClient
import java.util.concurrent.Executors

/** The home screen's web page: LoginWebPresenter over DeskSessionClient, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeWebPageTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, account store
     * and view.
     */
    private val standIn = StandInServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val accounts = HomeTestAccounts(context)
    /**
     * Set by openHome; the session test checks that the server holds it.
     */
    private var accessToken = ""
    private val view = PageView(Robolectric.buildActivity(Activity::class.java).setup().get())

    /** Binds the presenter as HomeActivity does and waits for the session url to load. */
    private fun openHome(): LoginWebPresenter {
        // The account is stored with a token that the server itself issued.
        accessToken = standIn.issueAccessToken()
        accounts.storeActive(accessToken)
        val module = NetworkModule.INSTANCE
        val cache = module.provideHttpCache(context)
        val http = module.provideHttpClient(module.provideCachedHttpClient(cache), cache,
            module.provideAuthenticator(MainThreadExecutor()), module.provideUserAgentInterceptor(module.provideUserAgent(context)))
        val sessionAuthApi = LaunchpadSessionAuthApi()
        // The anonymous ParserFactory overrides nothing and keeps the interface's defaults.
        val client = LaunchpadApiClientFactory.newInstance(AppLoginFlowClient(), UserLoginClient(), sessionAuthApi, http,
            module.provideNoRedirectHttpClient(http), LaunchpadAdapterFactory(Executors.newSingleThreadExecutor(), MainThreadExecutor(), object : parser.ParserFactory {}),
            module.provideConverterFactory(module.provideMoshi()), module.provideCacheHelper())
        val sessionAuth = SessionAuthInteractor(LaunchpadSessionAuthRequestExecutorFactory.newInstance(client, sessionAuthApi),
            DeskAccountService(), accounts.credentials, accounts.manager, Executors.newSingleThreadExecutor(), MainThreadExecutor())
        val session = DeskSessionClient(accounts.accountInfo, sessionAuth, accounts.logout, TimeoutTimer(), "Desk/2 extra", EventManager(MainThreadExecutor()))
        val presenter = LoginWebPresenter(session, accounts.logout)
        presenter.setParameters(null)
        presenter.create(null)
        // Bound in the same order as the other presenters here: parameters, create and view, then
        // resume.
        presenter.attachView(view)
        presenter.onResume()
        // Ten seconds for the background work. On timeout the loop ends quietly, and the first
        // assertion on posted fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (view.posted.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeps between idles so the executor threads can post their results.
            Thread.sleep(20)
        }
        return presenter
    }

    @Test
    fun webViewGetsTheSessionUrlWithTheAppUserAgent() {
        openHome()
        assertEquals(listOf(StandInServer.INSTALLATION_URL), view.posted)
        // The expected agent is PageView's defaultUserAgent followed by the first word of the app
        // agent given to DeskSessionClient.
        assertEquals("Mozilla/5.0 Desk/2", view.agent)
        // The session sets the auth cookie in the platform CookieManager for the installation URL.
        assertTrue(CookieManager.getInstance().getCookie(StandInServer.INSTALLATION_URL).contains("tw-auth="))
        // The server holds a session for the token that openHome issued.
        assertTrue(standIn.sessions().containsValue(accessToken))
    }

    @Test
    fun installationLinksStayInsideOthersOpenOutside() {
        openHome()
        // The client that PageView.configureWebView installed with the presenter's validator.
        val client = view.webView.webViewClient
        // false means the WebView loads the installation page itself. true means the link is taken
        // away and handed to openExternalUri, which is seen after idling.
        assertFalse(client.shouldOverrideUrlLoading(view.webView, "https://standin.vendor.example/desk/tickets/1"))
        assertTrue(client.shouldOverrideUrlLoading(view.webView, "https://example.org/help"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.parse("https://example.org/help")), view.external)
    }

    @Test
    fun pageReadyDeliversTheQueuedMessage() {
        val presenter = openHome()
        // Before the page reports that it has loaded, the message is queued and no script runs.
        presenter.showMessage("""{"ticket":1}""")
        assertTrue(view.scripts.isEmpty())
        // After the bridge's pageLoaded call and an idle, the queued message runs as a script and
        // the WebView is shown.
        JavascriptBridge(presenter::finish).pageLoaded()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("""javascript:window.nativeAppSkeletonOnPushNotification(JSON.parse("{\"ticket\":1}"))"""), view.scripts)
        assertTrue(view.pageShown)
    }

    @Test
    fun backWalksTheHistoryThenLetsTheScreenClose() {
        val presenter = openHome()
        // With history, back is consumed and goes back once. Without history, onBackPressed
        // returns false so the screen can close.
        shadowOf(view.webView).setCanGoBack(true)
        assertTrue(presenter.onBackPressed())
        assertEquals(1, shadowOf(view.webView).goBackInvocations)
        shadowOf(view.webView).setCanGoBack(false)
        assertFalse(presenter.onBackPressed())
    }

    @Test
    fun loadErrorOfTheSessionPageShowsTheRetryScreen() {
        openHome()
        // A main-frame GET for the session URL, the request whose failure should change the
        // screen.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(StandInServer.INSTALLATION_URL)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = object : WebResourceError() {
            // The value of WebViewClient.ERROR_CONNECT.
            override fun getErrorCode() = -6
            override fun getDescription() = "connect failed"
        }
        view.webView.webViewClient.onReceivedError(view.webView, request, error)
        assertTrue(view.retryVisible)
        assertFalse(view.pageShown)
    }

    @Test
    fun loggedOutUserIsSentToTheLoginScreen() {
        // No account is stored here, so the validator rejects the screen, starts LoginNavigation's
        // target and closes the view.
        val validator = AccountChoiceValidator(context, accounts.accountInfo, LoginNavigation(Activity::class.java))
        assertFalse(validator.isAcceptable(view))
        assertEquals(Activity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        assertTrue(view.closed)
    }

    /** The view HomeActivity gives the presenters, over a real WebView. */
    private class PageView(activity: Activity) : ContentView {
        val webView = WebView(activity)
        val posted = ArrayList<String>()
        val scripts = ArrayList<String>()
        val external = ArrayList<Uri>()
        var agent: String? = null
        var retryVisible = false
        var pageShown = false
        var closed = false

        override val defaultUserAgent = "Mozilla/5.0"
        override fun configureWebView(enableJavaScript: Boolean, enableDomStorage: Boolean, urlValidator: (String) -> Boolean,
                                      pageFinishedListener: (String) -> Unit, errorListener: (WebErrorInfo) -> Unit) {
            // Pages that finish without a URL never reach the presenter's listener.
            webView.webViewClient = CallbackWebViewClient(urlValidator, { url -> if (url != null) pageFinishedListener(url) }, errorListener)
        }
        override fun setUserAgent(userAgent: String) { agent = userAgent }
        override fun postUrl(url: String) { posted.add(url) }
        override fun runScript(code: String) { scripts.add(code) }
        override fun setWebViewVisible(visible: Boolean) { pageShown = visible }
        override fun setLoadingVisible(visible: Boolean) {}
        override fun setRetryScreenVisible(visible: Boolean) { retryVisible = visible }
        override fun openExternalUri(uri: Uri) { external.add(uri) }
        /**
         * close and onClose both mark the view closed, so the logged-out test passes through
         * either one.
         */
        override fun close() { closed = true }
        override fun canGoBack() = webView.canGoBack()
        override fun goBack() = webView.goBack()
        override fun showMessage(message: String) {}
        override fun openUri(uri: Uri) {}
        override fun showError(errorRes: Int?, closeScreen: Boolean) {}
        override fun clearError() {}
        override fun onRefresh() {}
        override fun onClose() { closed = true }
    }
}
