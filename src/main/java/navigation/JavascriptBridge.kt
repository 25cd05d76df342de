/*
 * Exposes one JavaScript-callable method that passes the page's ready signal to an app callback,
 * always run through the given handler, which by default is on the main looper.
 */
package navigation

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The page's way to the app, added to the WebView as "AndroidNativeAppSkeleton": the page calls
 * pageLoaded() when it is ready for messages. WebView calls arrive on its own thread, so the
 * callback is posted to the main thread.
 */
class JavascriptBridge(
    private val onPageLoadRequested: () -> Unit,
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
) {
    @JavascriptInterface
    fun pageLoaded() {
        mainHandler.post { onPageLoadRequested() }
    }
}
