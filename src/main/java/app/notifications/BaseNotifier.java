package app.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import messaging.Message;

/**
 * Shared notification infrastructure. Subclasses define channels and post
 * notifications; this base handles the common builder chain and channel registration.
 */
public abstract class BaseNotifier implements Notifier {
	private final Context context;
	private final NotificationManager notificationManager;
	
	protected BaseNotifier(Context appContext, NotificationManager notificationManager) {
		Intrinsics.checkNotNullParameter(appContext, "appContext");
		Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
		this.context = appContext;
		this.notificationManager = notificationManager;
	}
	
	// Applies the default priority of 1 when bit 2 of the mask is set.
	public static NotificationCompat.Builder buildBaseNotification(BaseNotifier notifier, String channelId, int priority, int mask, Object marker) {
		// The marker must be null, and buildContent passes null. Any other value throws.
		if (marker != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buildBaseNotification");
		}
		// For example, buildContent passes priority 0 with mask 2, so (2 & 2) != 0 and the
		// notification gets priority 1.
		return notifier.createBuilder(channelId, (mask & 2) != 0 ? NotificationCompat.PRIORITY_HIGH : priority);
	}
	
	@Override
	public void onMessage(Message message) {
		Intrinsics.checkNotNullParameter(message, "message");
		// Every message goes to the subclass together with the manager held here.
		this.postNotification(this.notificationManager, message);
	}
	
	protected final NotificationCompat.Builder createBuilder(String channelId, int priority) {
		Intrinsics.checkNotNullParameter(channelId, "channelId");
		// Auto-cancel removes the notification when tapped, and the defaults are sound and vibrate.
		NotificationCompat.Builder base = new NotificationCompat.Builder(this.context, channelId)
			.setPriority(priority)
			.setAutoCancel(true)
			.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
		Intrinsics.checkNotNullExpressionValue(base, "setDefaults(...)");
		return base;
	}
	
	/**
	 * Builds a notification on the given channel with title, small icon and body text.
	 */
	protected final NotificationCompat.Builder buildContent(String channelId, CharSequence title, int icon, CharSequence body) {
		Intrinsics.checkNotNullParameter(channelId, "channelId");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(body, "body");
		NotificationCompat.Builder content = buildBaseNotification(this, channelId, 0, 2, null)
			.setContentTitle(title)
			.setSmallIcon(icon)
			.setContentText(body);
		Intrinsics.checkNotNullExpressionValue(content, "setContentText(...)");
		return content;
	}
	
	protected final void showNotification(int notificationId, Notification notification) {
		Intrinsics.checkNotNullParameter(notification, "notification");
		// Reusing an id replaces the notification already shown under it.
		this.notificationManager.notify(notificationId, notification);
	}
	
	/**
	 * Registers notification channels with the system. Subclasses define their
	 * own channel structure by implementing {@link #createChannels()}.
	 */
	@Override
	public void onCreate() {
		// Channels exist only from API 26. Below that nothing is registered and createChannels is
		// never called.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			this.notificationManager.createNotificationChannels(this.createChannels());
		}
	}
	
	public abstract List createChannels();
	
	public abstract void postNotification(NotificationManager notificationManager, Message message);
}
