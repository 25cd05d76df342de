/*
 * OkHttp authenticator that reacts to 401 responses by notifying a listener instead of retrying.
 * setAuthorizationFailureListener must be called before the first authentication challenge,
 * because authenticate requires a listener for every response. A 401 from any URL outside the two
 * launchpad prefixes is logged and reported to the listener through the main-thread executor.
 * Launchpad 401s and all other codes are left alone. authenticate returns null on every path,
 * which tells OkHttp to give up and pass the response back to the caller.
 */
package app.launchpad.auth;

import app.teamwork.ResultCallback;
import app.auth.listener.OnAuthorizationFailureListener;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import timber.log.Timber;

public class UnauthorizedAuthenticator implements Authenticator, ResultCallback {
    private final Executor mainThreadExecutor;
    /**
     * volatile so a listener set on one thread is seen both by the thread running authenticate and
     * by the executor task.
     */
    private volatile OnAuthorizationFailureListener listener;

    public UnauthorizedAuthenticator(Executor mainThreadExecutor) {
        Intrinsics.checkNotNullParameter(mainThreadExecutor, "mainThreadExecutor");
        this.mainThreadExecutor = mainThreadExecutor;
    }

    /**
     * Reads the field once, so the null check and the returned value see the same listener.
     */
    private final OnAuthorizationFailureListener requireListener() {
        OnAuthorizationFailureListener listener = this.listener;
        if (listener != null) {
            return listener;
        }
        throw new IllegalStateException("OnAuthorizationFailureListener must be set!");
    }

    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // The result is discarded: this only enforces that a listener is set, even for responses
        // that will not be handled.
        requireListener();
        if (shouldHandleUnauthorized(response)) {
            return handleUnauthorized(response);
        }
        return null;
    }

    @Override
    public void setAuthorizationFailureListener(OnAuthorizationFailureListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    private Request handleUnauthorized(Response response) {
        Timber.d("401 Unauthorized for '%s'", response.request().url());
        notifyUnauthorized(response);
        return null;
    }

    private void notifyUnauthorized(final Response response) {
        // Dispatch is posted, so the listener runs later on the executor's thread, after
        // authenticate has already returned null.
        this.mainThreadExecutor.execute(() -> dispatchFailure(this, response));
    }

    private static final void dispatchFailure(UnauthorizedAuthenticator authenticator, Response response) {
        // The field is read again when the task runs, so a listener swapped after posting gets the
        // failure; it cannot be null, since the setter rejects null.
        OnAuthorizationFailureListener listener = authenticator.listener;
        Intrinsics.checkNotNull(listener);
        // The listener receives Response.toString(), a summary line with code and URL, not the
        // body.
        listener.onAuthorizationFailure(response.toString());
    }

    protected final boolean isLaunchpadResponse(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String url = response.request().url().toString();
        // Case-sensitive prefix match on the full URL, so an http URL or a host in different
        // letter case does not count as launchpad.
        return StringsKt.startsWith(url, "https://www.company.example/launchpad/", false) || StringsKt.startsWith(url, "https://testers.staging.company.example/launchpad/", false);
    }

    protected boolean shouldHandleUnauthorized(Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Example: a 401 from a launchpad URL gives true and not true, which is false, so it is
        // ignored; a 403 from any URL is ignored too.
        boolean unauthorized = response.code() == 401;
        boolean launchpad = isLaunchpadResponse(response);
        return unauthorized && !launchpad;
    }
}
