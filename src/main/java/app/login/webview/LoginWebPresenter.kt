/*
 * Drives a login web view, showing either the page, a loading indicator or a retry screen. URL
 * checks, page loads and load errors go through the interactor. setupWebContent reveals the
 * content once finish() runs or a finished page matches the session URL, and setupDone then stops
 * retry screens. Push-message and deep-link scripts wait in pendingScript until finish(), and a
 * logout callback registered in bindView closes the view.
 */
package app.login.webview

import account.logout.AccountKeyStore
import account.logout.LogoutInteractor
import android.net.Uri
import android.webkit.WebViewClient
import app.desk.session.Interactor
import app.errors.WebErrorInfo
import app.presenter.BaseWebPresenter
import logging.Logger
import org.json.JSONObject
import params.DataParams

class LoginWebPresenter(
    private val interactor: Interactor,
    private val logoutInteractor: LogoutInteractor
) : BaseWebPresenter(), ProfileView {

    /**
     * Set once web content is shown; from then on resource errors no longer show the retry screen
     * and onResume no longer resets the view.
     */
    private var setupDone = false
    private var finished = false
    /**
     * Holds at most one script; a second call before finish() replaces the first.
     */
    private var pendingScript: String? = null
    private val logoutCallback = LogoutCallback()

    private val view
        get() = requireView() as LoginWebView

    private inner class InteractorCallback : Interactor.Callback {

        override fun handleResult(result: Unit, params: DataParams) {}

        override fun onToken(homeUrl: String) {
            view.postUrl(homeUrl)
        }

        override fun onOpenUri(uri: Uri) {
            view.openExternalUri(uri)
        }

        override fun onLoginResult(success: Boolean, params: DataParams) {
            // Only failures change the screen; a successful login leaves visibility to the
            // page-finished handling.
            if (!success) showError()
        }

    }

    private inner class LogoutCallback : AccountKeyStore() {

        override fun onLogout(accountKey: String) {
            view.close()
        }
    }

    // WebView error codes for timeout (-8), connect (-6) and host lookup (-2)
    private fun WebErrorInfo.isTemporary(): Boolean {
        return errorCode == WebViewClient.ERROR_TIMEOUT
            || errorCode == WebViewClient.ERROR_CONNECT
            || errorCode == WebViewClient.ERROR_HOST_LOOKUP
    }

    private fun showError() {
        view.setWebViewVisible(false)
        view.setRetryScreenVisible(true)
    }

    /**
     * A script runs at once after finish() has set finished; before that it is stored and run by
     * flushPendingScript().
     */
    private fun runOrQueueScript(script: String) {
        if (finished) {
            evaluateScript(script)
        } else {
            pendingScript = script
        }
    }

    private fun resetViewState() {
        hideRetryScreen()
        setWebViewVisible(false)
        setInteractorsActive(false)
    }

    private fun evaluateScript(script: String) {
        view.runScript(script)
    }

    private fun flushPendingScript() {
        pendingScript?.also { evaluateScript(it) }
        pendingScript = null
    }

    private fun hideRetryScreen() {
        view.setRetryScreenVisible(false)
    }

    private fun onResourceLoadError(error: WebErrorInfo) {
        // Example: a host-lookup failure on the session URL before setupDone shows the retry
        // screen; the same failure after setup, or on another URL, is ignored.
        val shouldShowError = interactor.matchesSessionUrl(error.url)
            && error.isTemporary() && !setupDone

        if (shouldShowError) {
            showError()
        }
    }

    fun bindView(loginWebView: LoginWebView) {
        // Calls the base attachView directly, because the attachView override below delegates back
        // to bindView and would recurse.
        super.attachView(loginWebView)

        logoutInteractor.register(logoutCallback)

        loginWebView.configureWebView(
            true,
            true,
            urlValidator = { interactor.handleUrl(it) },
            pageFinishedListener = { onPageFinished(it) },
            errorListener = { onResourceLoadError(it) }
        )

        loginWebView.setUserAgent(interactor.getUserAgent(loginWebView.defaultUserAgent))
        // Starts with the loading indicator shown and both web view and retry screen hidden until
        // setupWebContent runs.
        setWebViewVisible(false)
        hideRetryScreen()
    }

    override fun clearError() {
        resetViewState()
    }

    override fun showMessage(json: String) {
        // The payload is passed as an escaped JS string literal and parsed as JSON
        val script = String.format(
            "javascript:window.nativeAppSkeletonOnPushNotification(JSON.parse(%s))",
            JSONObject.quote(json)
        )
        runOrQueueScript(script)
    }

    override fun openUri(uri: Uri) {
        // The URI is passed as an escaped JS string literal
        val script = String.format(
            "javascript:window.nativeAppSkeletonOnDeepLink(%s)",
            JSONObject.quote(uri.toString())
        )
        runOrQueueScript(script)
    }

    override fun onBackPressed(): Boolean {
        if (view.canGoBack()) {
            view.goBack()
            return true
        }
        return false
    }

    override fun setupInteractors() {
        bindInteractor(interactor, InteractorCallback())
    }

    override fun attachView(view: Any) {
        bindView(view as LoginWebView)
    }

    override fun finish() {
        // Guarded so the pending script is flushed and setup runs only on the first call.
        if (!finished) {
            finished = true
            flushPendingScript()
            setupWebContent()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!setupDone) {
            // Before setup completes, a resume hides the retry screen, shows loading and
            // deactivates interactors.
            resetViewState()
        }
    }

    private fun setupWebContent() {
        try {
            // Throws NullPointerException when no view is bound, so the interactor is not started
            // and nothing is shown; the exception is logged instead.
            getView()
            interactor.start()
            hideRetryScreen()
            setWebViewVisible(true)
            setupDone = true
        } catch (e: NullPointerException) {
            Logger.instance.error(IllegalStateException("Not allowed without a bound view."))
        }
    }

    private fun setWebViewVisible(visible: Boolean) {
        view.setWebViewVisible(visible)
        // The loading indicator is always the opposite of the web view's visibility.
        view.setLoadingVisible(!visible)
    }

    fun onPageFinished(url: String?) {
        if (url == null) {
            return
        }
        // Pages outside the session URL are only logged; each finished session page runs
        // setupWebContent again.
        if (interactor.matchesSessionUrl(url)) {
            setupWebContent()
        }
        Logger.instance.debug("onWebContentLoaded: '$url'")
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        // Unregistered after the base has already cleared the view.
        logoutInteractor.unregister(logoutCallback)
    }
}
