/*
 * A base implementation of push handling that turns a notification into an app link and opens it.
 * handleMessage parses the message through NotificationsRepository and checks isHandled, which
 * requires a PushNotification whose installation and user map to a stored account with a base URL.
 * It then builds the URI with toUri and opens it with showLink. toUri joins that base URL with the
 * subclass's getNotificationLink result through UrlInteractor, and throws InvalidPushException if
 * either part is missing. clearPending cancels every notification the app still shows.
 */
package push;

import account.AccountDetails;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import app.notifications.DeskNotifier;
import app.session.ActiveAccountRepository;

import com.google.firebase.messaging.RemoteMessage;

import credentials.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import notification.PushNotification;

import notifications.NotificationsRepository;

import prefs.AccountPrefsDelegate;

import store.RepoBinding;

import url.UrlInteractor;

/**
 * Push handling shared by the apps: a notification is handled when it is for a stored account,
 * and leads to its link under that account's installation. Subclasses say where a notification
 * links to.
 */
public abstract class BasePushNotificationHandler implements PushNotificationHandler {
    /**
     * The application context, used both to start the home activity and to reach the notification
     * manager.
     */
    protected final Context appContext;
    protected final UrlInteractor urlInteractor;
    protected final NotificationsRepository notificationsRepo;
    protected final AccountDetails accountDetails;
    protected final ActiveAccountRepository activeAccountRepository;
    protected final CredentialsRepository credentialsRepo;
    protected final AccountPrefsDelegate accountPrefsDelegate;
    protected final RepoBinding androidAccountsRepo;

    protected BasePushNotificationHandler(Context appContext, UrlInteractor urlInteractor, NotificationsRepository notificationsRepo, AccountDetails accountDetails, ActiveAccountRepository activeAccountRepository, CredentialsRepository credentialsRepo, AccountPrefsDelegate accountPrefsDelegate, RepoBinding androidAccountsRepo) {
        this.appContext = appContext;
        this.urlInteractor = urlInteractor;
        this.notificationsRepo = notificationsRepo;
        this.accountDetails = accountDetails;
        this.activeAccountRepository = activeAccountRepository;
        this.credentialsRepo = credentialsRepo;
        this.accountPrefsDelegate = accountPrefsDelegate;
        this.androidAccountsRepo = androidAccountsRepo;
    }

    /**
     * The notification's link relative to its installation (for example "tickets/42"), or null.
     */
    public abstract String getNotificationLink(PushNotification pushNotification);

    /**
     * Opens the link of a message's notification in the app.
     */
    @Override
    public void handleMessage(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        try {
            // The result is held as an Object, so isHandled and toUri check its type themselves.
            Object notification = notificationsRepo.getNotification(remoteMessage);
            if (isHandled(notification)) {
                // toUri can still throw when the subclass gives no link, and the catch below logs
                // that case too.
                showLink(toUri(notification).toString());
            }
        } catch (InvalidPushException e) {
            // Unreadable or unlinkable messages are only logged, and nothing is opened.
            Logger.INSTANCE.warn(e, "Push message not handled");
        }
    }

    /**
     * True for a push notification of a stored account.
     */
    @Override
    public boolean isHandled(Object pushNotification) {
        // Anything that is not a PushNotification, including null, is not handled, because
        // instanceof is false for null.
        return pushNotification instanceof PushNotification
                && notificationsRepo.getBaseUrl((PushNotification) pushNotification) != null;
    }

    /**
     * Opens the home screen on the link.
     */
    @Override
    public void showLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // The explicit component sends the view intent to the home activity rather than to any app
        // that handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setComponent(new ComponentName(appContext, DeskNotifier.HOME_ACTIVITY))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is required because the activity is started from the application context, which
        // has no task of its own.
        appContext.startActivity(intent);
    }

    @Override
    public Uri toUri(Object pushNotification) throws InvalidPushException {
        // The type is checked again here because toUri is public and may receive any object.
        if (!(pushNotification instanceof PushNotification)) {
            throw new InvalidPushException("not a push notification: " + pushNotification);
        }
        PushNotification notification = (PushNotification) pushNotification;
        String link = getNotificationLink(notification);
        String baseUrl = notificationsRepo.getBaseUrl(notification);
        if (link == null || baseUrl == null) {
            throw new InvalidPushException("no link for push notification " + notification.getId());
        }
        // How the base URL and a relative link such as "tickets/42" are joined is decided by
        // UrlInteractor.
        return urlInteractor.buildUri(baseUrl, link);
    }

    /**
     * Removes the app's notifications still shown.
     */
    @Override
    public void clearPending() {
        // This cancels all of the app's notifications, not only push notifications.
        NotificationManagerCompat.from(appContext).cancelAll();
    }
}
