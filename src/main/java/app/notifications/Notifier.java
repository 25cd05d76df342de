/*
 * Two callbacks: onCreate for setup and onMessage for each Message.
 */
package app.notifications;

import messaging.Message;

public interface Notifier {
	void onCreate();
	
	void onMessage(Message message);
}
