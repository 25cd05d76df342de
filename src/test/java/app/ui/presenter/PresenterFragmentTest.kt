/*
 * Checks that PresenterFragment passes its lifecycle to a presenter registered in onCreate, using
 * BaseActivityTest's Recorder to log each call. The fragment is added to a FragmentActivity, and
 * the activity is then paused, stopped, saved and destroyed.
 */
package app.ui.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import base.BaseActivityTest.Recorder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import screen.DefaultScreenConfig
import screen.ScreenConfig
import screen.ScreenDelegate

@RunWith(RobolectricTestRunner::class)
class PresenterFragmentTest {

    class ScreenFragment : PresenterFragment(ScreenDelegate()) {
        val presenter = Recorder()

        override fun createScreenConfig(): ScreenConfig = DefaultScreenConfig

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Registered before initPresenters is called with the saved state, so the presenter is
            // known when initPresenters runs.
            registerPresenter(this, ScreenFragment::class.java, presenter)
            initPresenters(savedInstanceState)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Test
    fun fragmentForwardsItsLifecycleToItsPresenters() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = ScreenFragment()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment, "screen").commitNow()
        controller.pause().stop().saveInstanceState(Bundle()).destroy()

        // restoreState comes after attachView even on a first creation with no saved state,
        // setParameters never appears, and reset follows destroy.
        assertEquals(
            listOf("create", "attachView", "restoreState", "onStart", "onResume", "pause", "stop", "saveState", "destroy", "reset"),
            fragment.presenter.calls
        )
    }
}
