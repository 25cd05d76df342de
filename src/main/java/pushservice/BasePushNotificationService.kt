/*
 * A FirebaseMessagingService subclass that owns one NotificationPresenter for its lifetime.
 * onCreate builds the presenter and attaches the subclass's interactor before any callback is
 * forwarded. Messages and tokens are passed on only while the presenter exists, and onDestroy
 * detaches it and drops it.
 */
package pushservice

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import notifications.NotificationPresenter
import push.PushLinkResolver

/**
 * The FCM service: messages and new tokens go to the presenter the subclass creates, bound to
 * the subclass's interactor.
 */
abstract class BasePushNotificationService : FirebaseMessagingService() {

    private var notificationPresenter: NotificationPresenter? = null

    abstract fun createPresenter(): NotificationPresenter

    abstract fun createInteractor(): PushLinkResolver

    override fun onCreate() {
        super.onCreate()
        notificationPresenter = createPresenter().also { it.attach(createInteractor()) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        notificationPresenter?.onMessageReceived(message)
    }

    override fun onNewToken(token: String) {
        notificationPresenter?.onNewToken(token)
    }

    override fun onDestroy() {
        // The presenter is detached first so its interactor is cancelled; setting the field to
        // null afterwards makes later callbacks do nothing.
        notificationPresenter?.detach()
        notificationPresenter = null
        super.onDestroy()
    }
}
