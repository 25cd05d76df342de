package app.presenter

import android.os.Bundle
import base.Marker

/**
 * Fans each lifecycle call out to the presenters held by the PresenterManager.
 */
open class CompositePresenter protected constructor(
    private val presenterManager: PresenterManager
) : Marker, Presenter {

    constructor() : this(PresenterManager())

    private var tag: String? = null

    /**
     * The tag is stored first, then pushed to every marker.
     */
    override fun setTag(tag: String?) {
        this.tag = tag
        presenterManager.executeOnMarkers {
            it.setTag(this.tag)
        }
    }

    /**
     * Teardown callbacks pass revert = true, while setup callbacks use the default.
     */
    override fun onStop() {
        presenterManager.executeOnPresenters(revert = true) { it.onStop() }
    }

    override fun attachView(view: Any) {
        presenterManager.executeOnPresenters { it.attachView(view) }
    }

    override fun setArguments(arguments: Bundle?) {
        // Arguments belong to each child presenter, so the host rejects them.
        throw UnsupportedOperationException("Tried to access parameters on a PresenterManager!")
    }

    override fun onPause() {
        presenterManager.executeOnPresenters(revert = true) { it.onPause() }
    }

    override fun onRestoreInstanceState(bundle: Bundle?) {
        presenterManager.executeOnPresenters { it.onRestoreInstanceState(bundle) }
    }

    override fun onResume() {
        presenterManager.executeOnPresenters { it.onResume() }
    }

    override fun onStart() {
        presenterManager.executeOnPresenters { it.onStart() }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        presenterManager.executeOnPresenters(revert = true) { it.onSaveInstanceState(bundle) }
    }

    override fun onDestroy() {
        presenterManager.executeOnPresenters(revert = true) { it.onDestroy() }
    }

    override fun onCreate(bundle: Bundle?) {
        presenterManager.executeOnPresenters { it.onCreate(bundle) }
    }

    override fun onViewDestroyed() {
        presenterManager.executeOnPresenters(revert = true) { it.onViewDestroyed() }
    }
}
