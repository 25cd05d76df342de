/*
 * Runs the app's login in a WebView. getAppLoginFlowUrl opens the flow with a random state value,
 * and shouldOverrideUrl catches the redirect. login then exchanges the redirect's code on the
 * background executor for a token, fetches the desk account, stores it and makes it active. The
 * outcome returns on the main executor to succeed or fail, which notify three listener lists.
 * state links these calls: it is sent in the URL and must come back unchanged in the redirect. It
 * is renewed after a success or a dismissal and kept across saveState and restoreState.
 */
package login

import account.sync.AccountEventSink
import android.content.Context
import android.net.Uri
import android.os.Bundle
import account.AccountController
import app.installation.InstallationUserPair
import app.launchpad.auth.PairListFormatter
import app.login.AccountLoginListener
import app.login.result.LoginResultListener
import app.teamwork.RequestFactory
import auth.AppLoginUrls
import auth.AuthToken
import com.zalvalin.auth.accountmanager.TeamworkAccountConstants
import com.zalvalin.auth.business.login.appflow.exception.AppLoginFlowFailureException
import com.zalvalin.data.api.network.TeamworkHttpException
import com.zalvalin.desk.BuildConfig
import com.zalvalin.launchpad.entity.ProductName
import com.zalvalin.launchpad.entity.account.login.appflow.LaunchpadToken
import deskaccount.DeskAccountSource
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import logging.Logger

/**
 * The app login flow: builds the launchpad login URL, catches the redirect that carries the login
 * code, exchanges the code for a token (tokenSource), fetches the desk user (deskAccountSource),
 * stores the account and makes it the active one. Listeners are told on the main executor.
 */
open class LoginInteractor(
    private val tokenSource: RequestFactory,
    private val deskAccountSource: DeskAccountSource,
    private val accountController: AccountController,
    private val backgroundExecutor: Executor,
    private val mainExecutor: Executor
) {
    /**
     * Copy-on-write lists, so listeners can be added or removed while a notification loop runs;
     * the add methods use addIfAbsent, so a listener registered twice is told only once.
     */
    private val listeners = CopyOnWriteArrayList<LoginResultListener>()
    private val loginListeners = CopyOnWriteArrayList<AccountLoginListener>()
    private val startupListeners = CopyOnWriteArrayList<AccountEventSink>()

    /**
     * True from the start of a code exchange until succeed or fail runs on the main executor.
     */
    @Volatile
    private var pendingLogin = false
    private var state = newState()
    private var populatedEmail: String? = null
    private var ignoredPairs: InstallationUserPair? = null

    fun getAppLoginFlowUrl(): String = AppLoginUrls.INSTANCE.buildLoginUrl(
        PRODUCT, false, tokenSource.loadProductData(PRODUCT, false), BuildConfig.LAUNCHPAD_REDIRECT_URI,
        state, populatedEmail, PairListFormatter.formatPairs(ignoredPairs)
    )

    /** Takes the redirect to the app's redirect URI; every other URL stays in the WebView. */
    fun shouldOverrideUrl(url: String): Boolean {
        // Any other URL returns false, so the WebView loads it itself.
        if (!url.startsWith(BuildConfig.LAUNCHPAD_REDIRECT_URI)) {
            return false
        }
        // A second redirect while an exchange is running is swallowed, so one code never starts
        // two exchanges.
        if (pendingLogin) {
            return true
        }
        val uri = Uri.parse(url)
        val error = uri.getQueryParameter("error")
        val code = uri.getQueryParameter("code")
        // Checked in this order, so a redirect carrying both an error and a code fails. A code
        // whose state differs from the current one also fails, for example one from a login
        // started before a dismissal.
        when {
            error != null -> fail(AppLoginFlowFailureException(AppLoginUrls.mapErrorType(error), uri.getQueryParameter("error_description")))
            code == null || uri.getQueryParameter("state") != state ->
                fail(AppLoginFlowFailureException("unknown", "Redirect without a code for this login"))
            else -> login(code)
        }
        return true
    }

    private fun login(code: String) {
        // Set on the calling thread before the background work starts, so the check above sees it
        // at once.
        pendingLogin = true
        listeners.forEach { it.onSpinnerShown() }
        val secret = BuildConfig.LAUNCHPAD_CLIENT_SECRET.toByteArray(Charsets.UTF_8)
        // Token exchange, account fetch, storage and activation run in this order; any Exception,
        // including a failed cast of the token, is sent to fail on the main executor.
        backgroundExecutor.execute {
            try {
                val token = tokenSource.createRequest(PRODUCT, false, secret, code, BuildConfig.LAUNCHPAD_REDIRECT_URI)
                    .execute().get() as LaunchpadToken
                val installation = token.installation
                val deskAccount = deskAccountSource.fetchDeskAccount(installation.baseEndpointUrl, token.accessToken)
                val record = accountController.createAccount(installation, deskAccount,
                    listOf(AuthToken(TeamworkAccountConstants.AUTH_TOKEN_TYPE_ACCESS_TOKEN, token.accessToken)))
                // The account is already active before any listener hears of it.
                accountController.setActiveAccountKey(record.accountKey)
                mainExecutor.execute { succeed(record.account, record.accountKey) }
            } catch (e: Exception) {
                mainExecutor.execute { fail(e) }
            }
        }
    }

    private fun succeed(account: com.zalvalin.launchpad.entity.account.TeamworkAccount, accountKey: String) {
        pendingLogin = false
        // A fresh state, so the redirect that was just used can no longer match.
        state = newState()
        Logger.info("Logged in as account $accountKey")
        val result = Bundle()
        // Order: result listeners, then login listeners, then startup listeners, and
        // onAccountSelected on the result listeners comes last.
        listeners.forEach { it.onSuccess(result, account, accountKey) }
        loginListeners.forEach { it.onAccountLoggedIn(accountKey) }
        startupListeners.forEach { it.onAccountSwitched(accountKey) }
        listeners.forEach { it.onAccountSelected(accountKey) }
    }

    private fun fail(throwable: Throwable) {
        // state is kept, so a retried login reuses the same value.
        pendingLogin = false
        Logger.warn(throwable, "Login failed")
        val result = Bundle()
        // Example: an IOException gives 3, an AppLoginFlowFailureException gives 6, and an
        // exception of any unlisted type gives 0.
        result.putInt("errorCode", errorCodeOf(throwable))
        listeners.forEach { it.onFailure(result, throwable) }
    }

    /** 6: the login flow answered an error; 3: the network failed; else the HTTP code. */
    private fun errorCodeOf(throwable: Throwable): Int = when (throwable) {
        is AppLoginFlowFailureException -> 6
        is TeamworkHttpException -> throwable.errorCode
        is IOException -> 3
        else -> 0
    }

    fun hasPendingLogin(): Boolean = pendingLogin

    /**
     * Read only when the next login URL is built, so it must be set before getAppLoginFlowUrl is
     * called.
     */
    fun setPopulatedEmail(email: String?) {
        populatedEmail = email
    }

    /**
     * Also read only when the URL is built, after being formatted by PairListFormatter.
     */
    fun setIgnoredInstallationUserPairs(pairs: InstallationUserPair?) {
        ignoredPairs = pairs
    }

    /** A login screen that is not adding an account closes when an account is logged in. */
    fun shouldDismiss(addAccountFlow: Boolean): Boolean = !addAccountFlow && accountController.hasAuthToken()

    fun addListener(listener: LoginResultListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: LoginResultListener) {
        listeners.remove(listener)
    }

    fun addLoginListener(listener: AccountLoginListener) {
        loginListeners.addIfAbsent(listener)
    }

    fun removeLoginListener(listener: AccountLoginListener) {
        loginListeners.remove(listener)
    }

    fun addStartupListener(listener: AccountEventSink) {
        startupListeners.addIfAbsent(listener)
    }

    fun removeStartupListener(listener: AccountEventSink) {
        startupListeners.remove(listener)
    }

    /** The app process was created: the login listeners are told. */
    fun onAppCreate(appContext: Context) {
        loginListeners.forEach { it.onAppCreate(appContext) }
    }

    /** The app started: the login listeners and the startup listeners are told. */
    fun onAppStart(appContext: Context) {
        loginListeners.forEach { it.onAppStart(appContext) }
        startupListeners.forEach { it.onAppStarted(appContext) }
    }

    /** Null keeps the WebView's own user agent. */
    fun getUserAgent(): String? = null

    fun restoreState(savedState: Bundle) {
        // Keeps the current state when the bundle holds no saved one.
        state = savedState.getString(STATE_KEY) ?: state
    }

    fun saveState(outState: Bundle) {
        outState.putString(STATE_KEY, state)
    }

    /** The screen was closed: the next login page starts a new login. */
    fun onDismissed() {
        // After this, a redirect from the closed login carries the old state and fails.
        state = newState()
    }

    private fun newState(): String = UUID.randomUUID().toString()

    private companion object {
        // Desk is the product used for the URL, the product data and the token request.
        val PRODUCT = ProductName.DESK
        const val STATE_KEY = "state_login_state"
    }
}
