package host

import observer.Listener

/**
 * Holds the listeners told of an interactor's data.
 */
interface ListenerHost {
    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)

    /**
     * Told when the view showing the data is shown or hidden.
     */
    interface ViewLifecycle {
        fun onVisibilityChanged(visible: Boolean)
    }
}
