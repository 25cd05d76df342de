/*
 * createChannels makes one channel per Channel value, at default importance. postNotification
 * builds an explicit intent for the home screen carrying the payload, wraps it in a PendingIntent
 * keyed by the message id, and shows it through BaseNotifier.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import messaging.Message;

import notification.Channel;

import resources.R;

/**
 * Posts the desk app's notifications on the channels of {@link Channel}; tapping one opens the
 * home screen with the notification's payload.
 */
public final class DeskNotifier extends BaseNotifier {
    /** The extra the home screen reads the payload from (app.deeplink.PushDeepLinkHandler). */
    public static final String KEY_PUSH_NOTIFICATION_PAYLOAD = "key_push_notification_payload";
    /**
     * Named as a class-name string, so the home screen is reached by ComponentName without
     * referencing its class.
     */
    public static final String HOME_ACTIVITY = "com.zalvalin.desk.core.HomeActivity";

    private final Context context;

    public DeskNotifier(Context appContext, NotificationManager notificationManager) {
        super(appContext, notificationManager);
        this.context = appContext;
    }

    @Override
    public List createChannels() {
        List<NotificationChannel> channels = new ArrayList<>();
        for (Channel channel : Channel.values()) {
            channels.add(new NotificationChannel(channel.getId(), context.getString(channel.getNameRes()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        return channels;
    }

    @Override
    public void postNotification(NotificationManager notificationManager, Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // NEW_TASK lets the application context start an activity. CLEAR_TOP clears any activities
        // sitting above an existing home screen in the task.
        Intent intent = new Intent()
                .setComponent(new ComponentName(context, HOME_ACTIVITY))
                .putExtra(KEY_PUSH_NOTIFICATION_PAYLOAD, message.getPayload())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The message id is the request code, so messages with different ids get separate
        // PendingIntents, while a repeated id replaces the extras through FLAG_UPDATE_CURRENT.
        // FLAG_IMMUTABLE keeps the app that fires the intent from changing it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, message.getId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        showNotification(message.getId(), buildContent(message.getChannelId(), message.getTitle(), R.drawable.ic_notification, message.getBody())
                .setContentIntent(contentIntent)
                .build());
    }
}
