package sync

import app.presenter.Listener
import events.EventManager
import interactor.Cancelable

/**
 * A task that reports to one callback of type [T] through the [EventManager], while active. Nested
 * tasks registered with [register] get their listener and follow its reset and destroy.
 */
abstract class SyncTaskBase<T>(private val eventManager: EventManager) : Cancelable {
    @Volatile
    private var active = false
    private var setUp = false
    @Volatile
    private var callback: T? = null
    private val nested = LinkedHashMap<Cancelable, Listener>()

    open fun setCallback(callback: T?) {
        this.callback = callback
    }

    fun isActive(): Boolean = active

    /** Runs once, when the task first becomes active. */
    protected open fun onSetup() {}

    override fun setActive(active: Boolean) {
        if (active && !setUp) {
            setUp = true
            onSetup()
        }
        this.active = active
    }

    override fun reset() {
        nested.keys.forEach { it.reset() }
    }

    override fun destroy() {
        nested.forEach { (task, listener) -> task.removeListener(listener) }
        nested.clear()
        callback = null
        active = false
    }

    protected fun register(task: Cancelable, listener: Listener) {
        nested[task] = listener
        task.addListener(listener)
    }

    /** Hands [action] the callback on the event executor, if the task is active and has one. */
    protected fun handleResult(action: (T) -> Unit) {
        val target = callback ?: return
        if (!active) return
        eventManager.post { action(target) }
    }
}
