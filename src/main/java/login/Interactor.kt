/*
 * A marker over AccountLifecycleListener, plus an implementation that acts in onAccountLogout,
 * which the default onLogoutFinished calls. It queues removal of the account's session token and
 * clears the WebView cookies.
 */
package login

import android.webkit.CookieManager
import com.zalvalin.data.repository.request.RequestPlan
import lifecycle.AccountLifecycleListener
import session.RemovableItemSource

/**
 * The web session's part of a logout.
 */
interface Interactor : AccountLifecycleListener

/**
 * Ends the web session of an account that logs out: its cached session-auth token is removed and
 * the WebView's cookies (the session cookie among them) are cleared.
 */
class SessionLogoutInteractor(
    private val sessionSource: RemovableItemSource,
    private val cookieManager: () -> CookieManager = { CookieManager.getInstance() }
) : Interactor {
    override fun onAccountLogout(accountKey: String) {
        (sessionSource.removeSessionAuthTokenRequest(accountKey) as RequestPlan.RequestBuilder).enqueue()
        // Clears every WebView cookie, not only this account's, and passes no completion callback.
        cookieManager().removeAllCookies(null)
    }
}
