/*
 * Drives a login screen as the view half of a presenter. onCreate builds the presenter, inflates
 * the layout and attaches the snackbar and toast delegates, and only then attaches itself as the
 * presenter's view. After that, each lifecycle callback is forwarded to the presenter. The
 * presenter calls back through the view methods to show a loading fragment, an error fragment or
 * dialog, the logging-in progress dialog or the web view, and to finish or move on. Loading and
 * error fragments replace each other inside one content container. The web view and that container
 * are toggled against each other with fades or plain visibility changes. Subclasses supply the
 * presenter, the next-screen intent, the log name and, optionally, a result intent.
 */
package app.login.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.auth.authenticator.AuthConstants
import app.concurrent.MainThreadHandler
import app.launchpad.LaunchpadCallbacks
import app.ui.ViewVisibility
import auth.LaunchpadErrorCodes
import auth.ResourceIds
import auth.ViewIds
import dialog.ConfirmDialogFragment
import dialog.ProgressDialogFragment
import delegate.ToastDisplay
import delegate.ViewAttachable
import snackbar.SnackbarViewDelegate
import toast.ToastViewDelegate
import errorview.ErrorViewDelegate
import app.launchpad.ui.LaunchpadUi
import loginview.ErrorFragment
import loginview.LoginView

/**
 * The delegates object is a constructor parameter so that it can back both the `by` delegation and
 * the attach, detach and configureSnackbar calls; the protected no-arg constructor builds it.
 */
abstract class BaseLoginFlowActivity private constructor(
    private val viewDelegate: ViewDelegates
) : AuthConstants(),
    LaunchpadUi, LoginView,
    ViewAttachable by viewDelegate,
    ToastDisplay by viewDelegate {

    /**
     * Assigned in onCreate by createPresenter. Every lifecycle override, view callback and the
     * result launcher's lambda use it, so none of them may run before onCreate assigns it.
     */
    private lateinit var presenter: LaunchpadCallbacks
    private lateinit var webView: WebView
    private lateinit var contentView: View
    /**
     * Looked up again by tag in onCreate, so a dialog the fragment manager recreated after a
     * configuration change can still be dismissed by hideLoginProgress.
     */
    private var loggingInDialog: ProgressDialogFragment? = null
    private val layoutId: Int = ResourceIds.loginActivityLayout
    /**
     * Runs the delayed showContent calls from setVisibilityDelayed. onDestroy clears every pending
     * message on it, so none fires on a destroyed activity.
     */
    private val handler: Handler = MainThreadHandler()
    /**
     * Registered while the activity is being constructed, because the activity result API needs
     * registration before the activity starts. The returned data, which may be null, goes to the
     * presenter.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            presenter.handleResult(result.data)
        }

    /**
     * ViewDelegates also hands the same snackbar and toast delegates to its ErrorViewDelegate
     * base, so the base and the wrapper share them.
     */
    protected constructor() : this(ViewDelegates(SnackbarViewDelegate(), ToastViewDelegate()))

    protected abstract fun createPresenter(): LaunchpadCallbacks

    abstract fun createNextIntent(loginIntent: Intent): Intent

    /**
     * Returns null by default, so launchResultIntent fails its null check unless a subclass
     * overrides this.
     */
    protected open fun createResultIntent(addAccountFlow: Boolean): Intent? {
        return null
    }

    protected abstract fun getLogName(): String

    override fun getWebView(): WebView {
        return webView
    }

    /**
     * The order matters. The presenter reads the intent extras and saved state before the layout
     * exists, then views and delegates are bound and restored state is applied. attachView comes
     * last so the presenter's callbacks find the web view, content view and delegates ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter.initialize(intent.extras)
        presenter.create(savedInstanceState)
        setContentView(layoutId)
        webView = findViewById(ViewIds.webView)
        contentView = findViewById(ViewIds.contentView)
        // Picks up a progress dialog that survived recreation under the same tag
        // showLoggingInDialog uses.
        loggingInDialog = supportFragmentManager.findFragmentByTag("logging_in_dialog_tag") as ProgressDialogFragment?
        viewDelegate.attach(this)
        viewDelegate.configureSnackbar(getLogName())
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Pending delayed showContent calls are dropped first, so none touches views after
        // destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        // The delegates detach before the presenter lets go of this view and is destroyed.
        viewDelegate.detach()
        presenter.detachView()
        presenter.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back key down that the presenter claims is consumed here; every other key goes to
        // the default handling.
        return if (event.action == KeyEvent.ACTION_DOWN
            && keyCode == KeyEvent.KEYCODE_BACK && presenter.handleBackPress()
        ) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state is written before super saves the view hierarchy and fragments into the
        // same bundle.
        presenter.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    /**
     * Reuses a loading fragment already held by the fragment manager under the tag, else creates
     * one, then swaps it into the content container.
     */
    override fun showLoading() {
        val loadingTag = "ui_loading_tag"
        val fragment: Fragment = findOrCreateLoadingFragment()
        showFragment(loadingTag, fragment)
    }

    /**
     * Subclass hook; the default is the looping animation fragment.
     */
    protected open fun createLoadingFragment(): Fragment {
        return LaunchpadLoadingFragment()
    }

    // The argument is not used; the dialog always shows the standard logging-in text.
    override fun showLoggingInDialog(messageRes: Int) {
        val title: String? = null
        val text = getString(LaunchpadErrorCodes.loggingInMessageRes)
        val finishOnCancel = true
        loggingInDialog = ProgressDialogFragment.newInstance(
            title,
            text,
            finishOnCancel
        )
        // Shown under the same tag that onCreate looks up after recreation.
        checkNotNull(loggingInDialog).show(
            supportFragmentManager,
            "logging_in_dialog_tag"
        )
    }

    override fun hideLoginProgress() {
        // Does nothing when no dialog was shown or found after recreation; the field keeps its
        // value after dismissing.
        loggingInDialog?.let {
            it.dismiss()
        }
    }

    override fun navigateToNext() {
        val loginIntent: Intent = this.intent
        // The subclass builds the next screen from the login intent, and finishing afterwards
        // takes the login screen off the back stack.
        val nextIntent: Intent = createNextIntent(loginIntent)
        startActivity(nextIntent)
        finish()
    }

    override fun showErrorWithArgs(titleRes: Int, messageRes: Int, errorCode: Int) {
        val title: String = getString(titleRes)
        // The error code fills the message's format argument: a message "Error %d" with code 42
        // gives "Error 42".
        val description = getString(messageRes, errorCode)
        val errorTag = "error_fragment_tag"
        // If an error fragment already exists under the tag, it is reused with its old title and
        // description. The new text is used only when none exists.
        val fragment: Fragment = findOrCreateErrorFragment(title, description)
        showFragment(errorTag, fragment)
    }

    override fun showFormattedError(messageRes: Int, errorCode: Int) {
        val message: String = getString(messageRes, errorCode)
        // Shares the single-dialog check with showError, so a second error while one dialog is
        // open is dropped.
        showErrorDialogOnce(message)
    }

    override fun showError(messageRes: Int) {
        val text: String = getString(messageRes)
        showErrorDialogOnce(text)
    }


    override fun showWebViewError() {
        // INVISIBLE keeps the web view's layout space while the content container shows.
        webView.visibility = View.INVISIBLE
        contentView.visibility = View.VISIBLE
    }

    /**
     * On success the content container fades out and the web view fades in. Otherwise the
     * container is hidden at once and the web view shown without animation.
     */
    override fun showContent(success: Boolean) {
        animateContentVisibility(success)
        if (success) {
            fadeIn(webView)
        } else {
            webView.visibility = View.VISIBLE
        }
        // Any data URI on the launching intent shows a short toast, whether or not loading
        // succeeded.
        if (intent.data != null) {
            showToast(LaunchpadErrorCodes.intentDataErrorRes, false)
        }
    }

    override fun finishWithResult(resultCode: Int) {
        ViewVisibility.setVisible(webView, false)
        setResult(resultCode)
        finish()
    }

    override fun launchResultIntent(addAccountFlow: Boolean) {
        val intent: Intent? = createResultIntent(addAccountFlow)
        // Throws IllegalStateException when createResultIntent returns null, which is the default.
        checkNotNull(intent)
        resultLauncher.launch(intent)
    }

    override fun releasePresenter() {
        presenter.release()
    }

    override fun onRetryClicked() = presenter.onRetryClicked()

    override fun setVisibilityDelayed(delayMs: Long, visible: Boolean) {
        // The visible flag becomes showContent's success argument after the delay. onDestroy
        // removes the call if it is still pending.
        handler.postDelayed({ showContent(visible) }, delayMs)
    }

    private fun findOrCreateErrorFragment(title: CharSequence, description: CharSequence): Fragment {
        var fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("error_fragment_tag")
        if (fragment == null) {
            fragment = createErrorFragment(title, description)
        }
        return fragment
    }

    open fun createErrorFragment(title: CharSequence, description: CharSequence): Fragment {
        return ErrorFragment.create(title, description)
    }

    private fun findOrCreateLoadingFragment(): Fragment {
        var fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("ui_loading_tag")
        if (fragment == null) {
            fragment = createLoadingFragment()
        }
        return fragment
    }

    /**
     * Makes the container visible, then replaces whatever fragment it holds, with a fade. This
     * must run before onSaveInstanceState, because commit throws once state is saved.
     */
    private fun showFragment(tag: String, fragment: Fragment) {
        contentView.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(ViewIds.contentView, fragment, tag)
            .commit()
    }

    /**
     * A true flag fades the container out and a false one removes it at once; both end with it
     * GONE.
     */
    private fun animateContentVisibility(show: Boolean) {
        if (show) {
            fadeOut(contentView)
        } else {
            contentView.visibility = View.GONE
        }
    }

    private fun fadeOut(view: View) {
        // Alpha is restored once the view is gone, so a later plain VISIBLE shows it.
        view.animate()
            .alpha(0f)
            .setDuration(FADE_DURATION)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                    view.alpha = 1f
                }
            })
    }

    /**
     * Starts from transparent and visible so the animation has something to reveal; the end
     * listener sets VISIBLE again.
     */
    private fun fadeIn(view: View) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(FADE_DURATION)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
    }

    private fun showErrorDialog(message: String) {
        val title = getString(LaunchpadErrorCodes.dialogTitleRes)
        val buttonText = getString(LaunchpadErrorCodes.dialogButtonRes)
        ConfirmDialogFragment.newInstance(title, message, buttonText, null).show(
            supportFragmentManager,
            "error_alert_dialog_tag"
        )
    }

    /**
     * Keeps one error dialog at a time: while one exists under the tag, later messages are
     * discarded.
     */
    private fun showErrorDialogOnce(message: String) {
        if (supportFragmentManager.findFragmentByTag("error_alert_dialog_tag") == null) {
            showErrorDialog(message)
        }
    }

    /**
     * Sends the same snackbar and toast delegates to the ErrorViewDelegate base and to its own
     * attach, detach and toast calls.
     */
    private class ViewDelegates(
        private val snackbarViewDelegate: SnackbarViewDelegate,
        private val toastViewDelegate: ToastViewDelegate
    ) : ErrorViewDelegate(snackbarViewDelegate, toastViewDelegate),
        ViewAttachable, ToastDisplay {

        /**
         * The child delegates attach before the base, and detach reverses that order, base first.
         */
        override fun attach(activity: Context) {
            snackbarViewDelegate.attach(activity)
            toastViewDelegate.attach(activity)
            super.attach(activity)
        }

        override fun detach() {
            super.detach()
            snackbarViewDelegate.detach()
            toastViewDelegate.detach()
        }

        /**
         * Tags the snackbar delegate with the subclass log name and anchors it to the content
         * container.
         */
        fun configureSnackbar(logName: String) {
            snackbarViewDelegate.logName = logName
            snackbarViewDelegate.setAnchorId(ViewIds.contentView)
        }

        override fun showToast(messageRes: Int, longDuration: Boolean): Toast {
            return toastViewDelegate.showToast(messageRes, longDuration)
        }
    }

    companion object {
        /**
         * In milliseconds; both fades use it.
         */
        private const val FADE_DURATION = 600L
        private val interpolator: Interpolator = DecelerateInterpolator()
    }
}
