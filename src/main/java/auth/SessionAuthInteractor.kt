/*
 * Turns the active account's stored access token into a web session for its installation. start
 * reads the account key and the Android account. Then, on the IO executor, it looks up the base
 * url and the access token, runs the session-auth request and converts the reply to a session
 * value. Back on the main executor it writes that value as a cookie for the base url, remembers
 * the url, and tells listeners the result, then completion. Any failure, including a missing
 * account, reaches listeners only as an unsuccessful completion.
 */
package auth

import account.AccountDetails
import android.webkit.CookieManager
import app.account.DeskAccountService
import app.launchpad.network.SessionAuthRequestExecutor
import app.presenter.Listener as TaskListener
import credentials.CredentialsRepository
import interactor.Cancelable
import listener.Listener
import logging.Logger
import params.DataParams
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ExecutorService

/**
 * Opens a web session on the active account's installation: the session-auth call exchanges the
 * account's access token for the session cookie, which goes into the WebView's cookie store. The
 * session url is then the installation url. Listeners get the session token, then the outcome.
 */
class SessionAuthInteractor(
    private val requestExecutor: SessionAuthRequestExecutor,
    private val converter: DeskAccountService,
    private val credentialsRepo: CredentialsRepository,
    private val activeAccount: AccountDetails,
    private val ioExecutor: ExecutorService,
    private val mainExecutor: Executor,
    private val cookieManager: () -> CookieManager = { CookieManager.getInstance() }
) : Cancelable {
    // Copy-on-write, so a listener may remove itself during a callback.
    private val listeners = CopyOnWriteArrayList<Listener<String>>()
    // Written on the main executor in onSession and read back through getSessionUrl.
    private var sessionUrl: String? = null
    // Holds only the latest submitted task; a new start overwrites it, so cancel reaches only that
    // one.
    private var pending: Future<*>? = null

    /** The installation url the last session was opened on; empty before one is. */
    fun getSessionUrl(): String = sessionUrl ?: ""

    @Suppress("UNCHECKED_CAST")
    override fun addListener(listener: TaskListener) {
        // The cast is unchecked at run time; the listener is assumed to take String results.
        listeners.addIfAbsent(listener as Listener<String>)
    }

    override fun removeListener(listener: TaskListener) {
        listeners.remove(listener)
    }

    override fun start() {
        // One params object is shared by every callback of this run.
        val params = DataParams(false)
        val accountKey = activeAccount.accountKey
        val account = activeAccount.androidAccount
        if (accountKey == null || account == null) {
            // Runs at once on the caller's thread, unlike the later outcomes, which arrive through
            // mainExecutor.
            listeners.forEach { it.onComplete(false, params) }
            return
        }
        pending = ioExecutor.submit {
            try {
                val baseUrl = credentialsRepo.findBaseUrl(accountKey)
                    ?: throw IllegalStateException("No installation for $accountKey")
                val accessToken = credentialsRepo.getCredential(account, ACCESS_TOKEN)
                    ?: throw IllegalStateException("No access token for $accountKey")
                // Runs on the IO thread; convert gets the raw reply of the session-auth call.
                val session = converter.convert(requestExecutor.execute(baseUrl, accessToken))
                mainExecutor.execute { onSession(baseUrl, session, params) }
            } catch (e: Exception) {
                Logger.warn(e, "Session auth failed")
                // Errors from any step, including a missing url or token, are logged and then
                // reported.
                mainExecutor.execute { listeners.forEach { it.onComplete(false, params) } }
            }
        }
    }

    private fun onSession(baseUrl: String, session: String, params: DataParams) {
        // The cookie is set before listeners hear the result, so a WebView that loads the url on
        // onResult already has it. Path=/ covers the whole installation, and Secure sends the
        // cookie over https only.
        cookieManager().setCookie(baseUrl, "$SESSION_COOKIE=$session; Path=/; Secure")
        sessionUrl = baseUrl
        // Every listener gets the result before any listener gets completion.
        listeners.forEach { it.onResult(session, params) }
        listeners.forEach { it.onComplete(true, params) }
    }

    override fun cancel() {
        // cancel(true) may interrupt the IO work; an outcome already posted to the main executor
        // is still delivered.
        pending?.cancel(true)
        pending = null
    }

    private companion object {
        const val ACCESS_TOKEN = "com.zalvalin.access_token"
        const val SESSION_COOKIE = "tw-auth"
    }
}
