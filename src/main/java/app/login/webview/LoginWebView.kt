/*
 * configureWebView supplies the settings and three callbacks through which the WebView reports
 * urls, finished pages and errors back to the presenter. The other methods are direct commands
 * from the presenter. Loading, page and retry visibility are set separately, so callers choose
 * which of them to show together.
 */
package app.login.webview

import android.net.Uri
import app.errors.WebErrorInfo
import back.BackHandler

/**
 * The web page view a LoginWebPresenter drives: it sets up the WebView, loads urls, runs scripts
 * and shows the page, the loading indicator or the retry screen.
 */
interface LoginWebView : BackHandler {
    /** The WebView's own user agent, before the app adds its token. */
    val defaultUserAgent: String

    /**
     * [urlValidator] returns true when it consumed the url, so the WebView does not load it.
     */
    fun configureWebView(
        enableJavaScript: Boolean,
        enableDomStorage: Boolean,
        urlValidator: (String) -> Boolean,
        pageFinishedListener: (String) -> Unit,
        errorListener: (WebErrorInfo) -> Unit
    )

    fun setUserAgent(userAgent: String)

    fun postUrl(url: String)

    fun runScript(code: String)

    fun setWebViewVisible(visible: Boolean)

    fun setLoadingVisible(visible: Boolean)

    fun setRetryScreenVisible(visible: Boolean)

    /** Opens a url that does not belong in the WebView outside the app. */
    fun openExternalUri(uri: Uri)

    fun close()
}
