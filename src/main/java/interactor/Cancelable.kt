/*
 * InteractorManager forwards each of its lifecycle calls to the method here with the same name. It
 * calls cancel only from clear, and only when its owner is not kept alive.
 */
package interactor

import app.presenter.Listener

/**
 * A task that an owner (a presenter's or an interactor's InteractorManager) binds and drives.
 * Every call has a default that does nothing, so a task implements only those it needs.
 */
interface Cancelable {
    fun addListener(listener: Listener) {}

    fun removeListener(listener: Listener) {}

    fun start() {}

    fun stop() {}

    fun pause() {}

    fun resume() {}

    fun reload() {}

    fun detach() {}

    fun release() {}

    fun destroy() {}

    fun reset() {}

    fun clearData() {}

    fun setActive(active: Boolean) {}

    fun cancel() {}
}
