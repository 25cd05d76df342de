/*
 * The screen asks handleUrl about every url before the WebView loads it, and builds its user agent
 * from the WebView's default through getUserAgent. Results reach the screen through Callback,
 * which is a Listener and so is what addListener and removeListener take.
 */
package app.desk.session

import android.net.Uri
import interactor.Cancelable
import params.DataParams

/**
 * The desk web session behind the home screen's WebView: which urls it keeps, the user agent and
 * the session url.
 */
interface Interactor : Cancelable {
    /** True when the url was consumed and the WebView must not load it. */
    fun handleUrl(url: String): Boolean

    fun getUserAgent(defaultUserAgent: String): String

    fun matchesSessionUrl(url: String): Boolean

    // The task lifecycle its implementation (a SyncTaskBase) provides.
    override fun addListener(listener: app.presenter.Listener)

    override fun removeListener(listener: app.presenter.Listener)

    override fun start()

    override fun setActive(active: Boolean)

    override fun reset()

    override fun cancel()

    override fun destroy()

    /** What the session tells the screen. */
    interface Callback : app.presenter.Listener {
        // A default no-op, so a callback needs to implement only the three session methods; the
        // Unit result carries nothing.
        fun handleResult(result: Unit, params: DataParams) {}

        /** A url that belongs outside the WebView. */
        fun onOpenUri(uri: Uri)

        /** The session is open at [sessionUrl]. */
        fun onToken(sessionUrl: String)

        /** The session login ended: [success] false when it failed. */
        fun onLoginResult(success: Boolean, params: DataParams)
    }
}
