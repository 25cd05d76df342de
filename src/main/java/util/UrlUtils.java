/*
 * Reduces an account URL to its host for display and falls back to the input.
 */
package util;

import java.net.URI;

/**
 * URL helpers for account data.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /**
     * The host of the URL ("https://acme.company.example/desk" gives "acme.company.example"); a
     * value that does not parse as a URL with a host is returned as given.
     */
    public static String getDomainFromUrl(String url) {
        try {
            // A value without a scheme, such as "host.example/desk", parses but has a null host,
            // so it comes back unchanged; a null url throws inside the try and is returned as
            // null.
            String host = new URI(url).getHost();
            return host != null ? host : url;
        } catch (Exception e) {
            return url;
        }
    }
}
