/*
 * Turns incoming FCM messages into shown notifications, and passes new FCM tokens on for device
 * registration. The service calls attach with an interactor first. onMessageReceived parses the
 * message through NotificationsRepository and asks the interactor whether the notification belongs
 * to a stored account; only then does it hand a Message to the notifier. detach clears and cancels
 * the interactor, and after that every message is dropped as unhandled.
 */
package notifications;

import app.notifications.Notifier;
import app.repository.PushRepository;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvalin.desk.business.entity.push.DeskPushNotification;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import messaging.Message;

import push.InvalidPushException;
import push.PushNotificationHandler;

/**
 * The push service's presenter: a message for a stored account is shown through the notifier on
 * its channel, carrying the notification as the payload its tap hands to the app; a new FCM token
 * is registered.
 */
public final class NotificationPresenter {
    private final Notifier notifier;
    private final NotificationsRepository notificationsRepository;
    private final PushRepository pushRepository;
    /**
     * This is null before attach and after detach, and onMessageReceived treats null as not
     * handled.
     */
    private PushNotificationHandler interactor;

    public NotificationPresenter(Notifier notifier, NotificationsRepository notificationsRepository, PushRepository pushRepository) {
        Intrinsics.checkNotNullParameter(notifier, "notifier");
        Intrinsics.checkNotNullParameter(notificationsRepository, "notificationsRepository");
        Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
        this.notifier = notifier;
        this.notificationsRepository = notificationsRepository;
        this.pushRepository = pushRepository;
    }

    /**
     * Binds the service's interactor and registers the notification channels.
     */
    public void attach(PushNotificationHandler interactor) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        this.interactor = interactor;
        notifier.onCreate();
    }

    public void detach() {
        // The field is cleared before cancel is called, so it no longer points at a cancelled
        // interactor even if cancel throws.
        PushNotificationHandler interactor = this.interactor;
        this.interactor = null;
        if (interactor != null) {
            interactor.cancel();
        }
    }

    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        DeskPushNotification notification;
        try {
            notification = notificationsRepository.getNotification(message);
        } catch (InvalidPushException e) {
            // An unreadable message is logged and dropped rather than thrown back to the service.
            Logger.INSTANCE.warn(e, "Push message dropped");
            return;
        }
        if (interactor == null || !interactor.isHandled(notification)) {
            Logger.INSTANCE.info("Push notification " + notification.getId() + " is for no stored account");
            return;
        }
        // A missing title or body becomes an empty string, so the Message never receives null
        // text.
        String title = notification.getTitle() != null ? notification.getTitle() : "";
        String body = notification.getBody() != null ? notification.getBody() : "";
        notifier.onMessage(new Message(notification.getNotificationId(), notification.getChannel().getId(), title, body,
                notificationsRepository.toPayload(notification)));
    }

    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The registration request is built and started here, and its result is not read.
        pushRepository.registerDevice(token).inBackground().start();
    }
}
