package app.errors

/**
 * A load error a WebView reported: the url it failed on (empty when unknown), the WebViewClient
 * error code and its description.
 */
data class WebErrorInfo(val url: String, val errorCode: Int, val description: String?) {
    companion object {
        fun create(url: String?, errorCode: Int, description: String?): WebErrorInfo =
            WebErrorInfo(url ?: "", errorCode, description)
    }
}
