/*
 * An AppCompatActivity that forwards its lifecycle to the presenters registered in a
 * PresenterHost. Presenters are bound first. Then restoreInstanceState ties the host to the
 * activity lifecycle, passes the intent extras, creates the presenters, restores any saved state
 * and attaches the activity as the view. Start, resume, pause, stop, save and destroy are then
 * passed on, and the paused flag records whether the activity is between pause and resume.
 */
package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.presenter.PresenterHost
import mvp.Presenter

/**
 * Activity base whose presenters follow its lifecycle. A subclass binds them in onCreate, then
 * calls restoreInstanceState, which creates them and attaches the activity as their view.
 */
abstract class BaseActivity : AppCompatActivity() {
    private val presenters = PresenterHost()
    private var paused = true

    /** [view] must implement [viewClass]; the presenter is then bound to this activity. */
    fun bindPresenter(view: Any, viewClass: Class<*>, presenter: Presenter) {
        presenters.registerPresenter(view, viewClass, presenter)
    }

    /** A router is bound like a presenter. */
    fun bindRouter(view: Any, viewClass: Class<*>, router: Presenter) {
        bindPresenter(view, viewClass, router)
    }

    /**
     * The bound presenters get the intent extras as parameters, are created, get their saved
     * state back and are attached to this activity.
     */
    fun restoreInstanceState(savedInstanceState: Bundle?) {
        presenters.bindLifecycle(lifecycle)
        presenters.setParameters(intent.extras)
        presenters.create(savedInstanceState)
        // Only a recreated activity has state to restore; a first launch skips this step.
        if (savedInstanceState != null) {
            presenters.restoreState(savedInstanceState)
        }
        // Attached last, so presenters have their arguments and restored state before they see the
        // view.
        presenters.attachView(this)
    }

    fun restoreState(savedInstanceState: Bundle?) {
        restoreInstanceState(savedInstanceState)
    }

    /** True from onPause until the next onResume, and before the first. */
    fun isPaused(): Boolean = paused

    override fun onStart() {
        super.onStart()
        presenters.onStart()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        presenters.onResume()
    }

    override fun onPause() {
        // Set before the presenters pause, so anything that checks isPaused during their pause
        // already sees true.
        paused = true
        // Presenters pause and stop before the superclass call, the reverse of start and resume,
        // where super comes first.
        presenters.pause()
        super.onPause()
    }

    override fun onStop() {
        presenters.stop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenters.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        presenters.destroy()
        // reset runs only after every presenter has been told of the destroy.
        presenters.reset()
        super.onDestroy()
    }
}
