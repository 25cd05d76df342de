/*
 * Contract for handling incoming push messages and their links, extending Cancelable; only toUri
 * declares the checked InvalidPushException.
 */
package push;

import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;

import interactor.Cancelable;

public interface PushNotificationHandler extends Cancelable {
    void clearPending();

    void handleMessage(RemoteMessage remoteMessage);

    boolean isHandled(Object pushNotification);

    void showLink(String link);

    Uri toUri(Object pushNotification) throws InvalidPushException;
}
