package app.launchpad

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.account.AccountSelectionListener
import app.common.Features
import app.installation.InstallationUserPair
import app.launchpad.ui.LaunchpadUi
import logging.Logger
import login.LoginInteractor
import app.login.result.LoginResultListener
import network.NetworkStateNotifier
import app.network.error.ConnectionException
import app.errors.WebErrorInfo
import auth.LaunchpadErrorCodes
import com.zalvalin.auth.business.login.appflow.exception.AppLoginFlowFailureException
import com.zalvalin.launchpad.entity.account.TeamworkAccount

/**
 * Base class for the web client that powers our launchpad UI.
 */
abstract class LaunchpadWebClient protected constructor(
    private val interactor: LoginInteractor,
    private val networkStateNotifier: NetworkStateNotifier
) : WebViewClient(), LaunchpadCallbacks,
    AccountSelectionListener {

    /**
     * Set only by attachView and cleared by detachView, so it is null before attach and after
     * detach.
     */
    var boundView: LaunchpadUi? = null
        private set
    /**
     * Throws NullPointerException outside attach/detach; callbacks that may arrive late read
     * boundView instead.
     */
    val boundViewOrThrow: LaunchpadUi
        get() = boundView ?: throw NullPointerException("Calling requireBoundView() when view is null")
    // Callbacks. This is the things we want to listen to
    private val callbacks = Callbacks()

    private var loadStartTime = 0L
    private var urlLoaded = false
    private var webView: WebView? = null
    private var launchpadLoaded = false
    var arguments: Bundle? = null

    private var showLoadingOnStart = true
    /**
     * Zero means no error. onReceivedError sets it, onPageFinished reads it, and a successful load
     * or retry clears it.
     */
    private var errorCode = 0

    protected open fun onRetry() {
        errorCode = 0
        resetLoadState()
        boundViewOrThrow.showErrorCode(LaunchpadErrorCodes.RETRY)
    }
    override fun onPageFinished(view: WebView, url: String) {
        Logger.debug("Page finished loading: " + url + " (error code: " + errorCode + ")")
        // Page callbacks can still arrive after detachView; they are dropped.
        val ui = boundView ?: return
        // Relies on onReceivedError for this load having already stored its code.
        if (errorCode == 0) {
            onLaunchpadLoaded(ui, view)
        } else {
            Logger.warn("Launchpad UI failed to load with error code: $errorCode")
            ui.hideSpinner()
            when (errorCode) {
                // Only these three codes count as network errors; every other code gets the
                // generic category.
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_TIMEOUT,
                WebViewClient.ERROR_HOST_LOOKUP -> {
                    ui.showError(
                        LaunchpadErrorCodes.NETWORK_TITLE,
                        LaunchpadErrorCodes.NETWORK_MESSAGE,
                        errorCode
                    )
                }
                else -> {
                    ui.showError(
                        LaunchpadErrorCodes.GENERIC_TITLE,
                        LaunchpadErrorCodes.GENERIC_MESSAGE,
                        errorCode
                    )
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        if (Features.isUrlOverrideEnabled()) {
            return interactor.shouldOverrideUrl(request.url.toString())
        }
        return false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        url: String
    ): Boolean {
        if (Features.isUrlOverrideEnabled()) {
            return interactor.shouldOverrideUrl(url)
        }
        return false
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        val webErrorInfo = WebErrorInfo
            .create(request.url?.toString(), error.errorCode, error.description?.toString())

        handleWebError(webErrorInfo)

        // Tell onPageFinished() how to handle the error
        this.errorCode = webErrorInfo.errorCode()
    }

    private fun handleWebError(errorInfo: WebErrorInfo) {
        // Checked first, so an error that is both SSL and WebView is logged only once, as a load
        // failure.
        if (errorInfo.isSslError()) {
            logLoadFailure(errorInfo)
        } else if (errorInfo.isWebViewError()) {
            logWebViewError(errorInfo)
        }
    }

    private fun logLoadFailure(error: WebErrorInfo) {
        val message =
            "Failed to load URL '" + error.url() + "' with description '" +
                    error.description() + "'. Customer may not have set up SSL on their" +
                    " custom domain?"
        Logger.nonFatal(IllegalStateException(message), message)
    }

    private fun logWebViewError(error: WebErrorInfo) {
        val message = "A WebView error occurred during the log in flow: $error"
        Logger.nonFatal(IllegalStateException(message), message)
    }

    private fun loadAppLoginFlowUrl() {
        // onResume calls this every time, and this guard keeps it to one load per reset. Without
        // an attached WebView the flag stays false, so a later call still loads.
        if (!this.urlLoaded) {
            this.webView?.let {
                this.urlLoaded = true
                val url = interactor.getAppLoginFlowUrl()
                Logger.info("Loading App Login Flow url: $url")
                it.loadUrl(url)
            }
        }
    }

    fun now() = System.currentTimeMillis()

    private fun isAddAccountFlow(): Boolean =
        arguments?.getBoolean("extras:flag_add_account", false) ?: false

    private fun hasPendingLogin(): Boolean = interactor.hasPendingLogin()

    // Pass the pre-filled e-mail from the arguments on to the interactor
    private fun applyPopulatedEmail() {
        val email = arguments?.getString("extras:flag_populated_email")
        interactor.setPopulatedEmail(email)
    }

    // Pass the installation/user pairs to ignore from the arguments on to the interactor
    private fun applyIgnoredInstallationUserPairs() {
        val pairs = arguments?.getParcelable<InstallationUserPair>("extras:flag_ignore_installation_user_pairs")
        interactor.setIgnoredInstallationUserPairs(pairs)
    }

    private fun reportLoginError(errorCode: Int, throwable: Throwable) {
        val ui = boundViewOrThrow
        when (errorCode) {
            // Code 3 only shows the network error. Every other code also finishes the screen right
            // away, and content is hidden in both cases.
            3 -> {
                ui.showError(
                    LaunchpadErrorCodes.NETWORK_TITLE,
                    LaunchpadErrorCodes.NETWORK_MESSAGE,
                    errorCode
                )
            }
            else -> {
                when {
                    // Checked before code 6, so a ConnectionException carrying code 6 still shows
                    // CONNECTION.
                    throwable is ConnectionException -> {
                        ui.showErrorCode(LaunchpadErrorCodes.CONNECTION)
                    }

                    errorCode == 6 -> {
                        ui.showErrorCode(errorCodeFor(throwable))
                    }

                    else -> {
                        ui.showLoginError(LaunchpadErrorCodes.LOGIN_FAILED, errorCode)
                    }
                }
                ui.waitThenFinish(0L, false)
            }
        }
        ui.hideContent()
    }

    protected open fun errorCodeFor(throwable: Throwable) = LaunchpadErrorCodes.UNKNOWN
    protected open fun onLoginResult(
        resultBundle: Bundle,
        account: TeamworkAccount
    ) {
    }

    fun onLoginFailed(resultBundle: Bundle, throwable: Throwable) {
        // Failures that arrive before the launchpad has loaded are ignored entirely.
        if (!launchpadLoaded) {
            return
        }
        Logger.warn("Login has failed, resetting web view state")

        // Restore Launchpad web view to show login page
        resetLoadState()
        boundView?.hideSpinner()
        // An unrecognised error type maps to the unknown-error message.
        mapLoginException(throwable)

        // Report back to the native UI to show error code and such
        val errorCode = resultBundle.getInt("errorCode")
        reportLoginError(errorCode, throwable)
    }

    /**
     * Maps the login exception to an error message key
     * @param exception
     */
    fun mapLoginException(exception: Throwable) {
        if (exception is AppLoginFlowFailureException) {
            exception.errorMessage = toErrorCode(exception.errorType)
        }
    }

    /**
     * "invalid_scope" and "server_error" map to their own code; any other value maps to the
     * unknown-error code.
     */
    private fun toErrorCode(errorType: String): Int {
        when (errorType) {
            "unknown" -> {
                return LaunchpadErrorCodes.UNKNOWN
            }

            "invalid_scope" -> {
                return LaunchpadErrorCodes.INVALID_SCOPE
            }

            "server_error" -> {
                return LaunchpadErrorCodes.SERVER_ERROR
            }
            else -> {
                return LaunchpadErrorCodes.UNKNOWN
            }
        }
    }

    protected open fun showSpinner() {
        boundViewOrThrow.setState(LaunchpadErrorCodes.LOGGING_IN)
    }

    private fun reloadIfNeeded(force: Boolean) {
        // Incoming callback (e.g. from NetworkStateNotifier) - if force is true, reload the
        // webview
        // if need be, else just let the webview display whatever it is currently loading
        webView?.let {
            // Only a page that was loaded is reloaded; before that the first load is still to come.
            if (force && this.urlLoaded) {
                it.reload()
            }
        }
    }

    override fun onAccountChanged(accountKey: String) {
        // Just close the Launchpad
        closeLaunchpad()
    }

    private fun closeLaunchpad() {
        if (isAddAccountFlow()) {
            // The add-account flow returns a result to its caller instead of dismissing.
            boundViewOrThrow.finishWithResult(Activity.RESULT_OK)
        } else {
            boundViewOrThrow.dismiss()
        }
    }

    override fun onBackPressed(): Boolean {
        // Navigate back inside the web view if it is shown and has history
        val webView = this.webView
        // A hidden web view never consumes back presses, even if it has history.
        if (webView != null && webView.visibility == View.VISIBLE && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    override fun onResult(resultCode: Int) {
        when (resultCode) {
            // Code 11 is accepted and ignored; unknown codes are logged, not thrown.
            10 -> {
                boundView!!.finishWithResult(Activity.RESULT_CANCELED)
            }
            11 -> {
            }
            12 -> {
                closeLaunchpad()
            }
            else -> {
                Logger.error(IllegalArgumentException("Unknown result code '$resultCode' from ${this::class.simpleName}"))
            }
        }
    }

    override fun attachView(view: LaunchpadUi) {
        boundView = view

        // Check whether we should be dismissed or not
        if (interactor.shouldDismiss(isAddAccountFlow())) {
            view.dismiss()
        } else if (hasPendingLogin() && showLoadingOnStart) {
            // A login is already pending when the screen is shown
            view.showAddAccountFlow(isAddAccountFlow())
        }

        // Attach the web view
        configureWebView(view.webView)

        // Set up a network state listener
        networkStateNotifier.addListener(callbacks)

        // Set up listener for login result
        interactor.addListener(callbacks)

        // Hide spinner
        view.hideSpinner()

        // Make sure loading icon is shown on the UI when it appears
        view.showLoading()

        // Reset load timer
        loadStartTime = now()
    }

    override fun detachView() {
        // Stop listeners
        interactor.removeListener(callbacks)
        networkStateNotifier.removeListener(callbacks)

        // Reset load state
        launchpadLoaded = false

        // Reset web view state
        webView?.let {
            // Once webView is null, reload, URL loading and back navigation no longer touch the
            // detached view.
            it.stopLoading()
            it.webChromeClient = null
            webView = null
        }

        // Remove view reference
        boundView = null
    }

    private fun onLaunchpadLoaded(ui: LaunchpadUi, view: WebView) {
        // onPageFinished can fire more than once; only the first successful finish counts until
        // resetLoadState.
        if (launchpadLoaded) {
            return
        }

        errorCode = 0
        launchpadLoaded = true

        // Make sure we wait at least delay milliseconds before showing the Launchpad UI
        val delay = 2500L
        val loadingTime = now() - this.loadStartTime
        Logger.apply {
            debug("Launchpad started loading at $loadStartTime")
            info("Launchpad took $loadingTime ms to load")
        }
        if (loadingTime < delay) {
            val waitTime = delay - loadingTime
            Logger.info("Launchpad loaded too quickly, waiting $waitTime ms")
            ui.waitThenFinish(waitTime, true)
        } else {
            ui.setLaunchpadLoaded(true)
        }
        // Clears pages from before the launchpad so back navigation cannot return to them.
        view.clearHistory()
    }

    protected fun configureWebView(webView: WebView) {
        this.webView = webView
        // All page callbacks for this view come to this client.
        webView.webViewClient = this

        // Reset back stack
        webView.clearHistory()

        // Apply user agent from interactor if provided
        val userAgent = interactor.getUserAgent()
        if (userAgent != null) {
            // A null user agent keeps the WebView default.
            webView.settings.userAgentString = userAgent
        }

        // Enable JavaScript and turn off cache
        val settings = webView.settings
        settings.javaScriptEnabled = true
        // Every load is fetched from the network instead of the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Starts a new load immediately when a web view is attached.
     */
    protected fun resetLoadState() {
        urlLoaded = false
        launchpadLoaded = false
        loadAppLoginFlowUrl()
    }

    override fun onRetryClicked() {
        // Cleared before reloading; otherwise the retried page would finish with the old error.
        errorCode = 0
        boundViewOrThrow.showLoading()
        resetLoadState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyPopulatedEmail()
        applyIgnoredInstallationUserPairs()
        // A null saved state means first creation.
        showLoadingOnStart = savedInstanceState == null
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Restore load state
            urlLoaded = it.getBoolean("state_url_loaded", false)
            launchpadLoaded = it.getBoolean("state_launchpad_loaded", false)

            // Forward restoration to interactor
            interactor.restoreState(it)
        }
    }

    override fun saveState(outState: Bundle) {
        outState.putBoolean("state_url_loaded", urlLoaded)
        outState.putBoolean("state_launchpad_loaded", launchpadLoaded)

        // Forward save to interactor
        interactor.saveState(outState)
    }

    override fun onDismissed() {
        // Fire interactor call-back
        interactor.onDismissed()
    }

    override fun onResume() {
        // Load the URL if needed
        loadAppLoginFlowUrl()
    }

    override fun onPause() {
    }

    override fun onStart() {
    }

    override fun onDestroy() {
    }

    /**
     * Registered with the notifier and interactor in attachView and removed in detachView.
     */
    private inner class Callbacks : LoginResultListener,
        NetworkStateNotifier.NetworkStateListener {

        override fun onSpinnerShown() {
            showSpinner()
        }

        override fun onAccountSelected(accountKey: String) {
            onAccountChanged(accountKey)
        }

        override fun onReloadRequested(force: Boolean) {
            reloadIfNeeded(force)
        }

        override fun onRetryRequested() {
            onRetry()
        }

        override fun onFailure(
            resultBundle: Bundle,
            throwable: Throwable
        ) {
            onLoginFailed(resultBundle, throwable)
        }

        override fun onSuccess(
            resultBundle: Bundle,
            account: TeamworkAccount,
            accountKey: String
        ) {
            // Forward result to subclass
            onLoginResult(resultBundle, account)
        }
    }
}
