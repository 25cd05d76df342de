/*
 * Parses the base URL and appends the path as already encoded, so it is not escaped a second time.
 */
package url;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the links of an installation from its base URL.
 */
public class UrlInteractor {
    /**
     * The path (for example "tickets/42") under the installation's base URL.
     */
    public Uri buildUri(String baseUrl, String path) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(path, "path");
        return Uri.parse(baseUrl).buildUpon().appendEncodedPath(path).build();
    }
}
