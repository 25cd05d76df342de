/*
 * Each callback is forwarded to every held presenter. Setup calls go in list order and teardown
 * calls in reverse, so the last presenter started is the first stopped. The composite keeps no
 * state except its tag, and it refuses arguments.
 */
package app.presenter

import android.os.Bundle
import base.Marker

/**
 * Fans each lifecycle call out to the presenters held by the PresenterManager.
 */
open class CompositePresenter protected constructor(
    private val presenterManager: PresenterManager
) : Marker, Presenter {

    /**
     * The public constructor makes its own PresenterManager; subclasses can pass one in.
     */
    constructor() : this(PresenterManager())

    private var tag: String? = null

    /**
     * The tag is stored first, then pushed to every marker.
     */
    override fun setTag(tag: String?) {
        // Stored before the loop, so every marker receives the field's new value.
        this.tag = tag
        presenterManager.executeOnMarkers {
            it.setTag(this.tag)
        }
    }

    /**
     * Teardown callbacks pass reverse = true, while setup callbacks use the default.
     */
    override fun onStop() {
        // For example, with presenters A then B, onStart runs A then B, and onStop runs B then A.
        presenterManager.executeOnPresenters(reverse = true) { it.onStop() }
    }

    override fun attachView(view: Any) {
        presenterManager.executeOnPresenters { it.attachView(view) }
    }

    override fun setArguments(arguments: Bundle?) {
        // Arguments belong to each child presenter, so the host rejects them.
        throw UnsupportedOperationException("Tried to access parameters on a PresenterManager!")
    }

    override fun onPause() {
        presenterManager.executeOnPresenters(reverse = true) { it.onPause() }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        presenterManager.executeOnPresenters { it.onRestoreInstanceState(savedInstanceState) }
    }

    override fun onResume() {
        presenterManager.executeOnPresenters { it.onResume() }
    }

    override fun onStart() {
        presenterManager.executeOnPresenters { it.onStart() }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving state also runs in reverse, with all presenters writing into the one Bundle.
        presenterManager.executeOnPresenters(reverse = true) { it.onSaveInstanceState(outState) }
    }

    override fun onDestroy() {
        presenterManager.executeOnPresenters(reverse = true) { it.onDestroy() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        presenterManager.executeOnPresenters { it.onCreate(savedInstanceState) }
    }

    override fun onViewDestroyed() {
        presenterManager.executeOnPresenters(reverse = true) { it.onViewDestroyed() }
    }
}
