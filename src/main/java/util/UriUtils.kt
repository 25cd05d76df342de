/*
 * Static checks run before a link is opened or loaded: scheme and host tests, plus parsing that is
 * safe on null.
 */
package util

import android.net.Uri

/**
 * Checks on links before they are opened.
 */
object UriUtils {
    /**
     * An http or https link with a host.
     */
    @JvmStatic
    fun isWebUrl(uri: Uri): Boolean {
        // A missing scheme gives null, which matches neither http nor https; lowercase makes
        // "HTTPS" pass.
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /**
     * A link a WebView can load: an https link with a host.
     */
    @JvmStatic
    fun isValidUri(uri: Uri): Boolean = uri.scheme.equals("https", ignoreCase = true) && !uri.host.isNullOrEmpty()

    /**
     * The parsed link, or null for null or blank text.
     */
    @JvmStatic
    fun parseUri(url: String?): Uri? = if (url.isNullOrBlank()) null else Uri.parse(url)
}
