/*
 * Every member except clear has an empty default, so an implementer must supply only clear. The
 * nested ViewLifecycle is a separate callback, not part of this contract.
 */
package host

/**
 * Owns the listeners bound to it: they are attached with it and dropped by clear().
 */
interface ListenerHost {
    fun onAttach() {}

    fun clear()

    fun addListener(listener: observer.Listener) {}

    fun removeListener(listener: observer.Listener) {}

    /**
     * Told when the view it serves is shown or hidden.
     */
    interface ViewLifecycle {
        fun onVisibilityChanged(visible: Boolean)
    }
}
