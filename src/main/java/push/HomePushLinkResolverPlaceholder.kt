package push

import com.google.firebase.messaging.RemoteMessage
import interactor.Cancelable

// PLACEHOLDER for the home branch only: push/PushLinkResolver.java (issue 14) is not in this
// branch's build yet. This holds just the member PushDeepLinkHandler calls and must be deleted
// when the push branch's PushLinkResolver joins the build.

interface PushLinkResolver : Cancelable {
    fun getLinkFromMessage(remoteMessage: RemoteMessage): String?
}
