package host

import app.presenter.Marker
import interactor.Interactor
import observer.Listener

/**
 * Keeps the interactors an interactor subscribed to, each with the listener it added there, and
 * passes every lifecycle call on to them. destroy also takes the listeners off again.
 */
class InteractorManager {
    private val subscriptions = LinkedHashMap<Interactor, Listener>()
    private var tag: String? = null

    fun getTag(): String? = tag

    fun addSubscription(interactor: Interactor, listener: Listener) {
        subscriptions[interactor] = listener
        (interactor as? ListenerHost)?.addListener(listener)
    }

    fun setTag(tag: String?) {
        this.tag = tag
        forEach { (it as? Marker)?.setTag(tag) }
    }

    fun reset() = forEach { it.reset() }

    fun clear() = forEach { it.clear() }

    fun clearData() = forEach { it.clearData() }

    fun start() = forEach { it.start() }

    fun stop() = forEach { it.stop() }

    fun pause() = forEach { it.pause() }

    fun resume() = forEach { it.resume() }

    fun reload() = forEach { it.reload() }

    fun release() = forEach { it.release() }

    fun detach() = forEach { it.detach() }

    fun destroy() {
        for ((interactor, listener) in subscriptions.entries.toList()) {
            (interactor as? ListenerHost)?.removeListener(listener)
        }
        subscriptions.clear()
    }

    private fun forEach(action: (Interactor) -> Unit) {
        subscriptions.keys.toList().forEach(action)
    }
}
