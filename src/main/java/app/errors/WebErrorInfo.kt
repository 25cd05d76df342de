/*
 * Data class, so two infos with the same url, code and description are equal.
 */
package app.errors

import android.webkit.WebViewClient

/**
 * A load error a WebView reported: the url it failed on (empty when unknown), the WebViewClient
 * error code (the ERROR_* codes are negative) and its description.
 */
data class WebErrorInfo(val url: String, val errorCode: Int, val description: String?) {
    /** The same values under the accessor names the login screen calls them by. */
    fun url(): String = url

    fun errorCode(): Int = errorCode

    fun description(): String? = description

    fun isSslError(): Boolean = errorCode == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE

    /**
     * Any negative code counts, including the SSL one; an HTTP status such as 404 gives false.
     */
    fun isWebViewError(): Boolean = errorCode < 0

    companion object {
        /**
         * Maps a null url, so the url property is never null.
         */
        fun create(url: String?, errorCode: Int, description: String?): WebErrorInfo =
            WebErrorInfo(url ?: "", errorCode, description)
    }
}
