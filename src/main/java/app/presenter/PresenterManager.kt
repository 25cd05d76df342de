package app.presenter

/**
 * The presenters of one host, in the order they were added.
 */
class PresenterManager {
    private val presenters = ArrayList<Presenter>()

    fun add(presenter: Presenter) {
        presenters.add(presenter)
    }

    /**
     * Runs block on every presenter that is also a Marker.
     */
    fun executeOnMarkers(block: (Marker) -> Unit) {
        presenters.filterIsInstance<Marker>().forEach(block)
    }

    /**
     * Runs block on every presenter, last added first when revert is true.
     */
    fun executeOnPresenters(revert: Boolean = false, block: (Presenter) -> Unit) {
        (if (revert) presenters.reversed() else presenters.toList()).forEach(block)
    }
}
