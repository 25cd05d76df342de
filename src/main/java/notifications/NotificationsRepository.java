/*
 * Converts FCM data messages into DeskPushNotification objects with Moshi, serializes them back to
 * JSON for payloads, and resolves the account URL a notification leads to. getNotification copies
 * the message data and parses the extraInfo string as JSON so it nests as an object. It then maps
 * the whole field map onto the notification type, and any failure becomes an InvalidPushException.
 * getBaseUrl finds the account by installation id and user id and asks the credentials store for
 * its base URL. getLink joins that URL with the link in extraInfo.
 */
package notifications;

import app.session.ActiveAccountRepository;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.zalvalin.desk.business.entity.push.DeskPushNotification;

import credentials.CredentialsRepository;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import notification.PushNotification;

import push.InvalidPushException;

import url.UrlInteractor;

/**
 * Reads desk push notifications from FCM data messages and finds where they lead. A data message
 * carries the notification's fields as its data, with extraInfo as a JSON object in a string.
 */
public final class NotificationsRepository {
    /**
     * This is the one data field whose string value holds nested JSON rather than a plain value.
     */
    private static final String KEY_EXTRA_INFO = "extraInfo";

    private final JsonAdapter<DeskPushNotification> notificationAdapter;
    private final JsonAdapter<Object> extraInfoAdapter;
    private final ActiveAccountRepository accounts;
    private final CredentialsRepository credentials;
    private final UrlInteractor urlInteractor;

    public NotificationsRepository(Moshi moshi, ActiveAccountRepository accounts, CredentialsRepository credentials, UrlInteractor urlInteractor) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(urlInteractor, "urlInteractor");
        // Both adapters are built once here and reused for every message.
        this.notificationAdapter = moshi.adapter(DeskPushNotification.class);
        this.extraInfoAdapter = moshi.adapter(Object.class);
        this.accounts = accounts;
        this.credentials = credentials;
        this.urlInteractor = urlInteractor;
    }

    public DeskPushNotification getNotification(RemoteMessage message) throws InvalidPushException {
        Intrinsics.checkNotNullParameter(message, "message");
        // The data is copied into a mutable map because the extraInfo entry is replaced with its
        // parsed value; the message's own data is left as it was.
        Map<String, Object> fields = new HashMap<>(message.getData());
        try {
            Object extraInfo = fields.get(KEY_EXTRA_INFO);
            if (extraInfo != null) {
                // For example, an extraInfo of {"link":"tickets/42"} becomes a map with the key
                // link, so the notification adapter can read it as a nested object.
                fields.put(KEY_EXTRA_INFO, extraInfoAdapter.fromJson((String) extraInfo));
            }
            DeskPushNotification notification = notificationAdapter.fromJsonValue(fields);
            // A null result is reported as an empty message, so callers never receive null.
            if (notification == null) {
                throw new InvalidPushException("empty push message");
            }
            return notification;
        } catch (InvalidPushException e) {
            throw e;
        } catch (Exception e) {
            // Only the field names go into the message, not their values.
            throw new InvalidPushException("unreadable push message " + fields.keySet(), e);
        }
    }

    /**
     * The notification as JSON: the payload the web app is handed when the notification opens it.
     */
    public String toPayload(DeskPushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        return notificationAdapter.toJson(notification);
    }

    /**
     * The base URL of the stored account the notification is for, or null when no such account
     * is stored.
     */
    public String getBaseUrl(PushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        return credentials.findBaseUrl(accounts.getAccountKeyForIds(notification.getInstallationId(), notification.getUserId()));
    }

    /**
     * The full URL of the page the notification tells of (its ticket on its installation), or
     * null.
     */
    public String getLink(DeskPushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        DeskPushNotification.ExtraInfo extraInfo = notification.getExtraInfo();
        String baseUrl = getBaseUrl(notification);
        // If either part is missing the method returns null rather than a partial URL.
        if (extraInfo == null || baseUrl == null) {
            return null;
        }
        return urlInteractor.buildUri(baseUrl, extraInfo.getLink()).toString();
    }
}
