/*
 * A task that fans out to its nested tasks and fans results in to its callbacks. Subclasses
 * register nested tasks in onSetup, which the first start calls once before starting them. reset
 * and cancel are passed on to every nested task. destroy cancels, unhooks the listeners, clears
 * both lists and resets the setup flag, so the next start sets everything up again.
 */
package sync

import app.presenter.Listener
import events.EventManager
import interactor.Cancelable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A task that owns nested tasks and hands its results to the callbacks of type [T] added to it,
 * through the event manager. It is set up once, on the first start.
 */
open class SyncTaskBase<T>(private val eventManager: EventManager) : Cancelable {
    /**
     * Copy-on-write, so the forEach inside handleResult can iterate while listeners are added or
     * removed.
     */
    private val callbacks = CopyOnWriteArrayList<T>()
    private val nested = ArrayList<Pair<Cancelable, Listener>>()
    private var setUp = false

    var isActive = false
        private set

    /** Registers the nested tasks; runs once, before the first start. */
    protected open fun onSetup() {}

    /** Binds a nested task with the listener that receives its results. */
    protected fun register(task: Cancelable, listener: Listener) {
        nested.add(task to listener)
        task.addListener(listener)
    }

    /** Runs [block] for every callback, on the event manager. */
    protected fun handleResult(block: (T) -> Unit) {
        eventManager.post { callbacks.forEach(block) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun addListener(listener: Listener) {
        // addIfAbsent ignores a listener that is already present; the cast is unchecked and
        // erased, so no type test happens here.
        callbacks.addIfAbsent(listener as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeListener(listener: Listener) {
        callbacks.remove(listener as T)
    }

    /** The first start sets the task up and starts its nested tasks; later starts do nothing. */
    override fun start() {
        // Without this guard, a second start would run onSetup again and register every nested
        // task and listener twice.
        if (setUp) return
        setUp = true
        onSetup()
        nested.forEach { it.first.start() }
    }

    override fun setActive(active: Boolean) {
        isActive = active
    }

    override fun reset() {
        nested.forEach { it.first.reset() }
    }

    override fun cancel() {
        nested.forEach { it.first.cancel() }
    }

    override fun destroy() {
        cancel()
        nested.forEach { (task, listener) -> task.removeListener(listener) }
        nested.clear()
        callbacks.clear()
        // Cleared so that a start after destroy runs onSetup and registers afresh.
        setUp = false
    }
}
