/*
 * Each binding pairs an interactor with its listener, and the listening flag tracks whether those
 * listeners are registered; bind, attach and unbindAll keep the two in step. Lifecycle calls fan
 * out to every bound interactor, and the second names, such as startAll, are plain aliases.
 */
package host

import app.presenter.Listener
import base.Marker
import interactor.Cancelable

/**
 * Keeps the interactors its owner binds, each with the listener that receives its results, and
 * passes the owner's lifecycle on to them in binding order.
 */
open class InteractorManager {
    private val bindings = ArrayList<Pair<Cancelable, Listener>>()
    private var tag: String? = null
    private var stayAlive = false
    /** True while the bound listeners are added to their interactors. */
    private var listening = false

    private fun forEachInteractor(action: (Cancelable) -> Unit) {
        // The loop runs over a snapshot, so an action that binds a new interactor does not break
        // it. The new interactor is not reached in this pass.
        bindings.toList().forEach { action(it.first) }
    }

    /** The tag is also given to every bound interactor that carries one. */
    fun setTag(tag: String?) {
        this.tag = tag
        forEachInteractor { if (it is Marker) it.setTag(tag) }
    }

    /** Interactors of an owner that stays alive are not cancelled by clear(). */
    fun setStayAlive(stayAlive: Boolean) {
        this.stayAlive = stayAlive
    }

    fun bind(interactor: Cancelable, listener: Listener) {
        bindings.add(interactor to listener)
        // A later binding gets the current tag, matching those bound before setTag.
        if (interactor is Marker) interactor.setTag(tag)
        // A listener bound while already listening, for example after attach, is added at once;
        // otherwise attach adds it later.
        if (listening) interactor.addListener(listener)
    }

    /** Binds and starts listening at once, for an owner that has no attach step. */
    fun addSubscription(interactor: Cancelable, listener: Listener) {
        bind(interactor, listener)
        attach()
    }

    /** Adds each bound listener to its interactor, once. */
    fun attach() {
        // If addSubscription is called twice, the second listener is added in bind, and this guard
        // keeps the first from being added again.
        if (listening) return
        listening = true
        bindings.toList().forEach { (interactor, listener) -> interactor.addListener(listener) }
    }

    /** A view is bound again: listeners removed by unbindAll() are added back. */
    fun prepare() = attach()

    fun unbindAll() {
        // Before attach, this guard keeps the call from removing listeners that were never added.
        if (!listening) return
        listening = false
        bindings.toList().forEach { (interactor, listener) -> interactor.removeListener(listener) }
    }

    fun setActive(active: Boolean) = forEachInteractor { it.setActive(active) }

    fun start() = forEachInteractor { it.start() }

    fun startAll() = start()

    fun resume() = forEachInteractor { it.resume() }

    fun resumeAll() = resume()

    fun pause() = forEachInteractor { it.pause() }

    fun pauseAll() = pause()

    fun stop() = forEachInteractor { it.stop() }

    fun detach() = forEachInteractor { it.detach() }

    fun detachAll() = detach()

    fun release() = forEachInteractor { it.release() }

    fun releaseAll() = release()

    fun reload() = forEachInteractor { it.reload() }

    fun reloadInteractors() = reload()

    fun reset() = forEachInteractor { it.reset() }

    fun clearData() = forEachInteractor { it.clearData() }

    /** Listeners are removed and, unless the owner stays alive, the interactors cancelled. */
    fun clear() {
        unbindAll()
        if (!stayAlive) {
            forEachInteractor { it.cancel() }
        }
        // Bindings are dropped even when the interactors stay alive, so later lifecycle calls no
        // longer reach them.
        bindings.clear()
    }

    fun destroy() {
        // Every interactor is destroyed first; clear then also cancels them unless the owner stays
        // alive.
        forEachInteractor { it.destroy() }
        clear()
    }
}
