/*
 * Adds link lookup, by desk notification or by raw remote message, to the push notification
 * handler contract.
 */
package push;

import com.google.firebase.messaging.RemoteMessage;
import com.zalvalin.desk.business.entity.push.DeskPushNotification;

public interface PushLinkResolver extends PushNotificationHandler {
    String getLink(DeskPushNotification deskPushNotification);

    String getLinkFromMessage(RemoteMessage remoteMessage);
}
