/*
 * Checks that BaseActivity hands its lifecycle to a presenter bound in onCreate, in order.
 * Recorder logs the name of each Presenter callback it receives, and PresenterFragmentTest uses it
 * too.
 */
package base

import android.os.Bundle
import mvp.Presenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    class Recorder : Presenter {
        /**
         * Keeps every callback name in arrival order, duplicates included, so a test can compare
         * the whole sequence.
         */
        val calls = ArrayList<String>()
        override fun setParameters(parameters: Bundle?) { calls += "setParameters" }
        override fun create(savedState: Bundle?) { calls += "create" }
        override fun attachView(view: Any) { calls += "attachView" }
        override fun onStart() { calls += "onStart" }
        override fun onResume() { calls += "onResume" }
        override fun pause() { calls += "pause" }
        override fun stop() { calls += "stop" }
        override fun destroy() { calls += "destroy" }
        override fun reset() { calls += "reset" }
        override fun restoreState(state: Bundle?) { calls += "restoreState" }
        override fun saveState(state: Bundle?) { calls += "saveState" }
    }

    class ScreenActivity : BaseActivity() {
        val presenter = Recorder()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so the AppCompat theme is already in place when the base
            // class sets itself up.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
            // bindPresenter comes before restoreInstanceState, which gets the null state of a
            // first creation.
            bindPresenter(this, ScreenActivity::class.java, presenter)
            restoreInstanceState(savedInstanceState)
        }
    }

    @Test
    fun boundPresenterGetsTheActivityLifecycleInOrder() {
        val controller = Robolectric.buildActivity(ScreenActivity::class.java).setup()
        val activity = controller.get()
        // After setup the activity has been resumed, so it does not report itself paused.
        assertEquals(false, activity.isPaused())
        controller.pause().stop().saveInstanceState(Bundle()).destroy()

        // No restoreState appears, because the first creation has no saved state; saveState
        // follows stop, and reset follows destroy.
        assertEquals(
            listOf("setParameters", "create", "attachView", "onStart", "onResume",
                "pause", "stop", "saveState", "destroy", "reset"),
            activity.presenter.calls
        )
    }
}
