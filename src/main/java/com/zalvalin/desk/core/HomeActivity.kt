/*
 * Hosts a WebView screen driven by injected presenters. The activity implements the view, picker
 * and permission interfaces, and most methods either forward to a presenter or carry out a command
 * on the WebView. onCreate may finish early for a non-root launch without data. Otherwise it
 * injects dependencies, stops if the choice validator rejects, inflates the layout and binds the
 * presenters. File picking flows from the WebView's chrome client into FilePicker, which launches
 * an intent and gets the chosen Uri back through intentLauncher. A retry-screen change is held
 * while paused and replayed in onResume.
 */
package com.zalvalin.desk.core

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import back.BackHandler
import base.BaseActivity
import common.IntentNavigator
import common.R
import databinding.HomeBinding
import app.deeplink.PushDeepLinkHandler
import filepicker.ActivityView
import filepicker.FilePicker
import filepicker.FilePickerHost
import filepicker.SourcePickerDialog
import kotlinx.coroutines.CoroutineScope
import app.navigation.ChoiceValidator
import app.navigation.ContentView
import navigation.JavascriptBridge
import app.navigation.LinkHandler
import notifications.NotificationsPresenter
import notifications.NotificationsView
import permissions.PermissionFragment
import permissions.PermissionHelper
import app.picker.CameraPicker
import app.picker.DocumentPicker
import app.picker.SourcePickerFragment
import retry.RetryScreen
import app.ui.WindowPaddingHelper
import app.login.webview.ProfileView
import app.login.webview.LoginWebView
import app.errors.WebErrorInfo
import app.webview.CallbackWebViewClient
import app.webview.FileChooserChromeClient
import javax.inject.Inject

class HomeActivity : BaseActivity(),
    ContentView,
    RetryScreen.Host,
    BackHandler,
    FilePickerHost,
    ActivityView,
    NotificationsView {

    @Inject lateinit var choiceValidator: ChoiceValidator
    @Inject lateinit var webContentPresenter: ProfileView
    @Inject lateinit var deepLinkPresenter: PushDeepLinkHandler
    @Inject lateinit var notificationsPermissionPresenter: NotificationsPresenter

    private var binding: HomeBinding? = null
    /**
     * Throws if read before inflateLayout has run, for example after onCreate stopped early;
     * presenters are bound only after inflation.
     */
    private val loadingIndicator: ProgressBar
        get() = binding!!.loadingIndicator
    private val webView: WebView
        get() = binding!!.webView
    /**
     * Gets the activity through three function references, each returning this typed as one
     * interface.
     */
    private val filePicker = FilePicker(::asActivityView, ::asBackHandler, ::asFilePickerHost)
    /**
     * Registered during construction, as registerForActivityResult requires before the activity is
     * started; the result's data Uri, null when absent or cancelled, goes to filePicker.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> filePicker.handleResult(result?.data?.data) }
    private val permissionsHandler: PermissionFragment by lazy { createPermissionsHandler() }
    /**
     * Also registered at construction; grant and denial both just tell the notifications presenter
     * that the permission changed.
     */
    private val permissionRequester = PermissionHelper.registerPermissionLauncher(this, ::onPermissionGranted, ::onPermissionDenied)
    /**
     * The bridge gets onPageLoadRequested as its callback and is exposed to page scripts in
     * configureWebView.
     */
    private val javascriptBridge = JavascriptBridge(onPageLoadRequested = ::onPageLoadRequested)
    /**
     * Holds the last retry-screen request made while paused; onResume replays it only when true,
     * so a hide request while paused just clears a pending show.
     */
    private var retryScreenPending: Boolean = false

    override fun createDocumentPicker(): DocumentPicker {
        return DocumentPicker.create(this)
    }

    override fun createCameraPicker(): CameraPicker {
        return CameraPicker.create(this)
    }

    override val scope: CoroutineScope = lifecycleScope

    override val defaultUserAgent: String
        get() = WebSettings.getDefaultUserAgent(this)

    override fun setWebViewVisible(visible: Boolean) {
        webView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLoadingVisible(visible: Boolean) {
        loadingIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun openUri(uri: Uri) {
        webContentPresenter.openUri(uri)
    }

    override fun showMessage(json: String) {
        webContentPresenter.showMessage(json)
    }

    override fun goBack() {
        webView.goBack()
    }

    override fun askNotificationsPermission() {
        // PermissionHelper is handed launchPermissionRequest, which starts the launcher registered
        // at construction.
        PermissionHelper.requestPermission(this, Manifest.permission.POST_NOTIFICATIONS, ::launchPermissionRequest, null)
    }

    override fun configureWebView(
        enableJavaScript: Boolean,
        enableDomStorage: Boolean,
        onShouldOverrideUrl: (String) -> Boolean,
        onPageFinished: (String) -> Unit,
        onResourceLoadError: (WebErrorInfo) -> Unit
    ) {
        // The page-finished callback gets a nullable url; null urls are dropped, so onPageFinished
        // only sees non-null strings.
        webView.webViewClient = CallbackWebViewClient(onShouldOverrideUrl, { url -> if (url != null) onPageFinished(url) }, onResourceLoadError)
        webView.webChromeClient = FileChooserChromeClient(filePicker::onShowFilePicker)
        webView.settings.apply {
            javaScriptEnabled = enableJavaScript
            domStorageEnabled = enableDomStorage
        }
        // onDestroy removes the interface under this same name, so the two strings must match.
        webView.addJavascriptInterface(javascriptBridge, "AndroidNativeAppSkeleton")
    }

    override fun setUserAgent(userAgent: String) {
        webView.settings.userAgentString = userAgent
    }

    override fun runScript(code: String) {
        // Posted to the view so evaluation runs on the UI thread after pending work, whichever
        // thread calls runScript.
        webView.post { webView.evaluateJavascript(code, null) }
    }

    override fun canGoBack(): Boolean = webView.canGoBack()

    override fun onRefresh() {
        // Starts a new instance from the current data and extras, with the transition animation
        // turned off.
        startActivity(IntentNavigator.buildIntent(this, intent?.data, intent?.extras))
        overridePendingTransition(0, 0)
    }

    override fun postUrl(url: String) {
        webView.post { webView.loadUrl(url) }
    }

    override fun launchFileChooser(intent: Intent) {
        intentLauncher.launch(intent)
    }

    override fun showFilePickerDialog(tag: String, setupDeskFilePickerDialog: (SourcePickerFragment) -> Unit) {
        val dialog = SourcePickerDialog.create(supportFragmentManager, tag)
        // The setup callback configures the dialog before it is shown.
        setupDeskFilePickerDialog(dialog)
        dialog.show(supportFragmentManager, tag)
    }

    override fun openExternalUri(uri: Uri) {
        startActivity(IntentNavigator.openUriIntent(this, uri))
    }

    override fun onPermissionResult(permission: String, requestCode: Int) {
        permissionsHandler.onPermissionResult(permission, requestCode)
    }

    override fun showError(errorRes: Int?, closeScreen: Boolean) {
        // A null errorRes shows no toast; closeScreen still decides whether the screen finishes.
        errorRes?.let { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        if (closeScreen) finish()
    }

    override fun clearError() {
        webContentPresenter.clearError()
    }

    override fun close() {
        finish()
    }

    override fun setRetryScreenVisible(visible: Boolean) {
        // Fragment transactions are deferred until the activity is resumed again
        if (!isPaused()) {
            showRetryScreen(visible)
        } else {
            // Only the latest request is kept; onResume calls back into this method with true once
            // resumed.
            retryScreenPending = visible
        }
    }

    override fun onClose() {
        finish()
    }

    override fun onBackPressed() {
        // Default back handling runs only when the presenter reports it did not handle the press.
        if (!webContentPresenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes before injection or inflation, so binding stays null; onDestroy copes with that
        // through safe calls.
        if (shouldFinishOnLaunch()) {
            finish()
            return
        }
        DeskApplication.getAppCore().inject(this)
        // On rejection onCreate stops here: no layout is inflated and no presenters are bound.
        if (!choiceValidator.isAcceptable(this)) return
        inflateLayout()
        initPresenters(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (retryScreenPending) {
            // Cleared before the call, so setRetryScreenVisible, now not paused, shows the
            // fragment instead of queuing it again.
            retryScreenPending = false
            setRetryScreenVisible(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is null when onCreate ended early. Otherwise the clients and bridge set in
        // configureWebView are replaced or removed.
        binding?.webView?.apply {
            webChromeClient = null
            webViewClient = WebViewClient()
            removeJavascriptInterface("AndroidNativeAppSkeleton")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        deepLinkPresenter.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        deepLinkPresenter.cancelPending()
        super.onSaveInstanceState(outState)
    }

    override fun withCallback(requestCode: Int, request: PermissionFragment.PermissionCallback) {
        permissionsHandler.withCallback(requestCode, request)
    }

    override fun isPermissionGranted(permission: String): Boolean {
        return permissionsHandler.isGranted(permission)
    }

    private fun initPresenters(savedInstanceState: Bundle?) {
        // The intent reaches the deep-link presenter before any binding; saved state is restored
        // last, after all four presenters are bound.
        deepLinkPresenter.setIntent(intent)
        bindPresenter(this, ContentView::class.java, choiceValidator)
        bindPresenter(this, LoginWebView::class.java, webContentPresenter)
        bindPresenter(this, LinkHandler::class.java, deepLinkPresenter)
        bindPresenter(this, NotificationsView::class.java, notificationsPermissionPresenter)
        restoreInstanceState(savedInstanceState)
    }

    private fun onPermissionGranted() {
        notificationsPermissionPresenter.onPermissionChanged()
    }

    private fun onPermissionDenied() {
        notificationsPermissionPresenter.onPermissionChanged()
    }

    private fun launchPermissionRequest(permission: String) {
        permissionRequester.launch(permission)
    }

    private fun onPageLoadRequested() {
        webContentPresenter.finish()
    }

    private fun inflateLayout() {
        val binding = HomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowPaddingHelper.applyPadding(binding.root, true, true)
        this.binding = binding
    }

    // Non-root instances are only kept when opened with a deep link
    private fun shouldFinishOnLaunch(): Boolean = !isTaskRoot && intent.data == null

    private fun showRetryScreen(visible: Boolean) {
        // Reuses the fragment found under the tag, or creates one, so repeated shows replace the
        // same tagged fragment in the container.
        val fragment = supportFragmentManager.findFragmentByTag("tag_retry_screen_fragment") ?: RetryScreen.create()
        val transaction = supportFragmentManager.beginTransaction()
        if (visible) {
            transaction.replace(R.id.container, fragment, "tag_retry_screen_fragment")
        } else {
            transaction.remove(fragment)
        }
        // commit throws IllegalStateException if the activity's state has already been saved.
        transaction.commit()
    }

    private fun createPermissionsHandler(): PermissionFragment {
        return PermissionFragment.attach(this)
    }

    /**
     * This and the next two methods back the function references passed to FilePicker.
     */
    private fun asActivityView(): ActivityView {
        return this
    }

    private fun asBackHandler(): BackHandler {
        return this
    }

    private fun asFilePickerHost(): FilePickerHost {
        return this
    }

}
