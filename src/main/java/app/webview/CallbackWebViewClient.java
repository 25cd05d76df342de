/*
 * Forwards WebView navigation events to three caller-supplied functions: one that decides whether
 * a URL is overridden, one for finished page loads and one for resource load errors. Each non-null
 * navigation URL is logged at info level and offered to the override function. A true result
 * claims the navigation; otherwise the WebViewClient default decides. Debug messages go through
 * logDebug and are emitted only while loggingEnabled is true.
 */
package app.webview;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.errors.WebErrorInfo;

import logging.Logger;

public final class CallbackWebViewClient extends WebViewClient {
    private boolean loggingEnabled;

    private final Function1 onShouldOverrideUrl;
    private final Function1 onPageFinished;
    private final Function1 onResourceLoadError;

    public CallbackWebViewClient(
            Function1<String, Boolean> onShouldOverrideUrl,
            Function1<String, Unit> onPageFinished,
            Function1<WebErrorInfo, Unit> onResourceLoadError
    ) {
        this.onShouldOverrideUrl = onShouldOverrideUrl;
        this.onPageFinished = onPageFinished;
        this.onResourceLoadError = onResourceLoadError;
    }

    private void logDebug(final String message) {
        if (this.loggingEnabled) {
            Logger.shared.debug(message);
        }
    }

    private boolean shouldOverride(String url) {
        // A null URL is never offered to the callback, which leaves the decision to the
        // superclass.
        if (url == null) {
            return false;
        }
        Logger.shared.info("WebView loading URL '" + url + "'");
        // The raw Function1 returns Object, so the result is cast and unboxed to boolean.
        return (boolean) this.onShouldOverrideUrl.invoke(url);
    }

    @Override
    public void onLoadResource(final WebView view, final String url) {
        logDebug("WebView loading Resource '" + url + "'");
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(
            final WebView view,
            final String url
    ) {
        // The superclass runs first, then the event is logged, then the caller's function is
        // notified.
        super.onPageFinished(view, url);
        logDebug("onPageFinished: url='" + url + "')");
        this.onPageFinished.invoke(url);
    }

    @Override
    public void onReceivedError(
            WebView view,
            WebResourceRequest request,
            WebResourceError error
    ) {
        super.onReceivedError(view, request, error);

        Uri uri = request.getUrl();
        int code = error.getErrorCode();
        CharSequence description = error.getDescription();
        logDebug("onReceivedError::" + uri + ", code=" + code + ", description=" + description);
        // A null URL or description reaches the error info as null, not as the string "null" that
        // the log line above would show.
        this.onResourceLoadError.invoke(WebErrorInfo.Companion.create(
                request.getUrl() != null ? request.getUrl().toString() : null,
                error.getErrorCode(),
                error.getDescription() != null ? error.getDescription().toString() : null
        ));
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView,
            String url
    ) {
        // Short-circuit: once the callback returns true, the superclass is not consulted.
        return shouldOverride(url) || super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(
            WebView webView,
            WebResourceRequest request
    ) {
        // A null request or URL gives a null string, which shouldOverride treats as not
        // overridden.
        Uri uri = request != null ? request.getUrl() : null;
        String url = uri != null ? uri.toString() : null;
        return shouldOverride(url) || super.shouldOverrideUrlLoading(webView, request);
    }

}
