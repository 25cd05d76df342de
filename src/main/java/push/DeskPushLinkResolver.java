/*
 * Resolves the link carried by a desk push notification, either from a parsed notification or
 * straight from a raw remote message. getLinkFromMessage asks the notifications repository to
 * parse the message. A null result or any exception becomes a null link; otherwise the
 * notification goes to getLink, which delegates to the same repository. getNotificationLink reads
 * the link from the notification's extra info instead. All constructor dependencies go to the base
 * handler, and only the repository is also kept here.
 */
package push;

import account.AccountDetails;

import app.session.ActiveAccountRepository;

import android.content.Context;

import store.RepoBinding;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvalin.desk.business.entity.push.DeskPushNotification;

import credentials.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

import notification.PushNotification;

import notifications.NotificationsRepository;

import prefs.AccountPrefsDelegate;

import url.UrlInteractor;

public final class DeskPushLinkResolver extends BasePushNotificationHandler implements PushLinkResolver {
    private final NotificationsRepository notificationsRepository;

    public DeskPushLinkResolver(Context appContext, UrlInteractor urlInteractor, NotificationsRepository notificationsRepo, AccountDetails accountDetails, ActiveAccountRepository activeAccountRepository, CredentialsRepository credentialsRepo, AccountPrefsDelegate accountPrefsDelegate, RepoBinding androidAccountsRepo) {
        super(appContext, urlInteractor, notificationsRepo, accountDetails, activeAccountRepository, credentialsRepo, accountPrefsDelegate, androidAccountsRepo);
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(urlInteractor, "urlInteractor");
        Intrinsics.checkNotNullParameter(notificationsRepo, "notificationsRepo");
        Intrinsics.checkNotNullParameter(accountDetails, "accountDetails");
        Intrinsics.checkNotNullParameter(activeAccountRepository, "activeAccountRepository");
        Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
        Intrinsics.checkNotNullParameter(accountPrefsDelegate, "accountPrefsDelegate");
        Intrinsics.checkNotNullParameter(androidAccountsRepo, "androidAccountsRepo");
        // The same repository given to the base class is kept for parsing messages and resolving
        // links.
        this.notificationsRepository = notificationsRepo;
    }

    @Override
    public String getNotificationLink(PushNotification pushNotification) {
        // The cast needs a DeskPushNotification; any other PushNotification type throws
        // ClassCastException.
        return getLinkFromNotification((DeskPushNotification) pushNotification);
    }

    protected String getLinkFromNotification(DeskPushNotification pushNotification) {
        DeskPushNotification.ExtraInfo extraInfo;
        Intrinsics.checkNotNullParameter(pushNotification, "pushNotification");
        // A notification without extra info has no link, so null comes back and nothing fails.
        if ((extraInfo = pushNotification.getExtraInfo()) == null) {
            return null;
        }
        return extraInfo.getLink();
    }

    @Override
    public String getLinkFromMessage(RemoteMessage remoteMessage) {
        DeskPushNotification notification;
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Any failure while reading the message is treated as no link.
        try {
            notification = this.notificationsRepository.getNotification(remoteMessage);
        } catch (Exception e) {
            notification = null;
        }
        if (notification == null) {
            return null;
        }
        // The link here comes from the repository, not from the extra-info path that
        // getNotificationLink uses.
        return getLink(notification);
    }

    @Override
    public String getLink(DeskPushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        return this.notificationsRepository.getLink(notification);
    }
}
