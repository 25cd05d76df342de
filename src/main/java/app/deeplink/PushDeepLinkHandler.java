/*
 * Routes links from a launch intent or a new intent. A push payload in the extras is shown as a
 * message. A link resolved from the push extras, or the intent's data URI, goes through the
 * presenter's deep-link handling, whose catch-all route hands the URI to the view. Work is posted
 * to the main-thread handler, and the last posted task is kept so onDestroy can remove it.
 * Installation and authentication errors are mapped to codes that the view shows.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import account.info.AccountInfoInteractor;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvalin.deeplink.DeepLinkException;
import com.zalvalin.deeplink.DeepLinkPresenter;

import deeplinkview.DeepLinkView;

import errors.DeepLinkErrors;

import app.concurrent.MainThreadHandler;
import app.notifications.DeskNotifier;

import kotlin.text.MatchResult;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import push.PushLinkResolver;

public final class PushDeepLinkHandler extends DeepLinkPresenter {
    private final AccountInfoInteractor accountInteractor;
    private final PushLinkResolver pushLinkResolver;
    private final MainThreadHandler mainHandler;
    /**
     * Set by setIntent or onNewIntent before routing. findPayload and routeLaunch read it, and
     * null means there is nothing to route.
     */
    private Intent intent;
    /**
     * Only the most recently posted task is held here. cancelPending removes that one from the
     * handler and leaves the field set.
     */
    private Runnable pendingTask;

    public PushDeepLinkHandler(AccountInfoInteractor accountInfoInteractor, PushLinkResolver pushLinkResolver, MainThreadHandler mainHandler) {
        Intrinsics.checkNotNullParameter(accountInfoInteractor, "activeAccountInteractor");
        Intrinsics.checkNotNullParameter(pushLinkResolver, "pushNotificationsInteractor");
        Intrinsics.checkNotNullParameter(mainHandler, "deepLinkHandler");
        accountInteractor = accountInfoInteractor;
        this.pushLinkResolver = pushLinkResolver;
        this.mainHandler = mainHandler;
    }

    @Override
    protected void registerRoutes() {
        // The pattern (.*) matches any string, so this single route accepts whatever link the
        // presenter matches against it.
        addRoute("(.*)", (uri, match) -> openUri(this, uri, match));
    }

    @Override
    protected String getInstallationUrl() {
        return accountInteractor.getInstallationUrl();
    }

    @Override
    protected boolean requiresActiveAccount() {
        return false;
    }

    @Override
    protected void onDeepLinkSkipped() {
    }

    /**
     * Builds a new Uri from the string form of the given one before it is handled.
     */
    private final Uri reparseUri(Uri uri) {
        Uri reparsed = Uri.parse(uri.toString());
        Intrinsics.checkNotNullExpressionValue(reparsed, "parse(...)");
        return reparsed;
    }

    /**
     * Maps the two account-related exceptions to error codes. Any other exception gives null, and
     * no error is shown.
     */
    private final Integer errorCode(Exception exception) {
        if (exception instanceof DeepLinkException.InvalidInstallationException) {
            return DeepLinkErrors.invalidInstallation;
        }
        if (!(exception instanceof DeepLinkException.UserAuthenticationException)) {
            return null;
        }
        return DeepLinkErrors.userAuthentication;
    }

    // Only a fresh launch (no saved state) routes the intent's push payload or data URI.
    private final void routeLaunch(Bundle state) {
        if (state != null) {
            return;
        }
        Intent launchIntent = intent;
        Uri data = launchIntent != null ? launchIntent.getData() : null;
        // A payload takes priority (a push link resolved from the extras opens as a URI); the data
        // URI is used only when no payload is found.
        String payload = findPayload();
        // findPayload returns non-null only when intent is set, so launchIntent is not null here.
        // A result equal to the stored extra means the raw payload was found; otherwise the
        // resolver produced it. Example: extras whose payload key holds "hi" post a PayloadTask
        // that shows "hi".
        if (payload != null && !payload.equals(launchIntent.getStringExtra(DeskNotifier.KEY_PUSH_NOTIFICATION_PAYLOAD))) {
            postLinkTask(new OpenUriTask(Uri.parse(payload)));
        } else if (payload != null) {
            postLinkTask(new PayloadTask(payload));
        } else if (data != null) {
            postLinkTask(new OpenUriTask(data));
        }
    }

    /**
     * Target of the catch-all route. The match groups are ignored, the URI goes to the view, and
     * Unit satisfies the Kotlin function type.
     */
    private static Unit openUri(PushDeepLinkHandler handler, Uri uri, MatchResult.Destructured match) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(match, "<unused var>");
        ((DeepLinkView) handler.getView()).openUri(uri);
        return Unit.INSTANCE;
    }

    /**
     * The task is stored before it is posted, so cancelPending can still remove it before it runs.
     */
    private final void postLinkTask(Runnable task) {
        pendingTask = task;
        mainHandler.post(task);
    }

    /**
     * Exceptions without a mapped code end here with no change to the view.
     */
    @Override
    public void onDeepLinkError(Uri deepLinkUri, Exception e) {
        Intrinsics.checkNotNullParameter(deepLinkUri, "deepLinkUri");
        Intrinsics.checkNotNullParameter(e, "e");
        Integer code = errorCode(e);
        if (code != null) {
            ((DeepLinkView) getView()).showError(code, false);
        }
    }

    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * The stored payload extra wins. Only without it are the whole extras wrapped as a
     * RemoteMessage and passed to the resolver, whose result may itself be null.
     */
    public final String findPayload() {
        Intent current = intent;
        BaseBundle extras;
        String payload = (current == null || (extras = current.getExtras()) == null) ? null : extras.getString(DeskNotifier.KEY_PUSH_NOTIFICATION_PAYLOAD);
        if (payload != null) {
            return payload;
        }
        if (current != null) {
            Bundle bundle = current.getExtras();
            if (bundle != null) {
                return pushLinkResolver.getLinkFromMessage(new RemoteMessage(bundle));
            }
        }
        return null;
    }

    public final void cancelPending() {
        Runnable task = this.pendingTask;
        if (task != null) {
            mainHandler.removeCallbacks(task);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        routeLaunch(state);
    }

    /**
     * A new intent replaces the stored one and is always routed, because passing null skips the
     * saved-state check in routeLaunch.
     */
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.intent = intent;
        routeLaunch(null);
    }

    /**
     * Pending work is removed after the base teardown, so a task that was posted but has not yet
     * run is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPending();
    }

    /**
     * When run on the main thread, shows the payload text as a message on the view.
     */
    public final class PayloadTask implements Runnable {
        private final String payload;

        public PayloadTask(String payload) {
            Intrinsics.checkNotNullParameter(payload, "notificationPayload");
            this.payload = payload;
        }

        @Override
        public void run() {
            ((DeepLinkView) getView()).showMessage(payload);
        }
    }

    public final class OpenUriTask implements Runnable {
        private final Uri uri;

        public OpenUriTask(Uri uri) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        @Override
        public void run() {
            // The rebuilt URI goes to the presenter's handleDeepLink, which applies the route
            // added in registerRoutes.
            handleDeepLink(reparseUri(uri));
        }
    }
}
