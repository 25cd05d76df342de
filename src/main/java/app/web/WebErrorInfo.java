package app.web;

import android.webkit.WebViewClient;

/**
 * A load error of a WebView: the URL, the error code (WebViewClient.ERROR_* codes are negative)
 * and its description.
 */
public final class WebErrorInfo {
    private final String url;
    private final int errorCode;
    private final String description;

    private WebErrorInfo(String url, int errorCode, String description) {
        this.url = url;
        this.errorCode = errorCode;
        this.description = description;
    }

    public static WebErrorInfo create(String url, int errorCode, String description) {
        return new WebErrorInfo(url, errorCode, description);
    }

    public String url() {
        return url;
    }

    public int errorCode() {
        return errorCode;
    }

    public String description() {
        return description;
    }

    public boolean isSslError() {
        return errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE;
    }

    public boolean isWebViewError() {
        return errorCode < 0;
    }

    @Override
    public String toString() {
        return "WebErrorInfo(url=" + url + ", errorCode=" + errorCode + ", description=" + description + ")";
    }
}
