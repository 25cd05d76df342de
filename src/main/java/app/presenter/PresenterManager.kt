/*
 * Runs a block over a fixed list of presenters, front to back or back to front, or over only those
 * that also implement Marker.
 */
package app.presenter

import base.Marker

/**
 * Holds the presenters of a CompositePresenter, in the order given.
 */
open class PresenterManager(vararg presenters: Presenter) {
    /**
     * Copied once from the varargs, and never changed afterwards.
     */
    private val presenters: List<Presenter> = presenters.toList()

    fun executeOnPresenters(reverse: Boolean = false, block: (Presenter) -> Unit) {
        (if (reverse) presenters.asReversed() else presenters).forEach(block)
    }

    fun executeOnMarkers(block: (Marker) -> Unit) {
        presenters.filterIsInstance<Marker>().forEach(block)
    }
}
