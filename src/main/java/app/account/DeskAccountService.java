/*
 * Reads a session token from a response's Set-Cookie headers. It accepts a 2xx or a redirect,
 * takes the first cookie that starts with the session name, and returns its value up to the first
 * ';' or to the end. Any other outcome raises an IOException.
 */
package app.account;

import com.zalvalin.data.api.network.TeamworkHttpException;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

/**
 * Reads the session auth token out of the session auth response: the value of the "tw-auth"
 * cookie it sets. Any other answer is an HTTP error, wrapped in an IOException.
 */
public final class DeskAccountService {
    private static final String SESSION_COOKIE = "tw-auth=";

    public String convert(Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "response");
        okhttp3.Response raw = response.raw();
        // A redirect is read exactly like a 2xx; every other status skips straight to the error.
        if (response.isSuccessful() || raw.isRedirect()) {
            List<String> cookies = raw.headers("Set-Cookie");
            for (String cookie : cookies) {
                if (cookie.startsWith(SESSION_COOKIE)) {
                    int end = cookie.indexOf(';');
                    // e.g. "tw-auth=abc; Path=/" gives "abc", and "tw-auth=abc" with no attributes
                    // gives "abc" too.
                    return cookie.substring(SESSION_COOKIE.length(), end < 0 ? cookie.length() : end);
                }
            }
        }
        // Wrapped, as the repositories' sources throw only IOException.
        throw new IOException("Session auth refused: HTTP " + raw.code(), new TeamworkHttpException(null, raw));
    }
}
