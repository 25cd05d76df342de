/*
 * Checks that ContextBroadcaster tells every listener the attached context, whether the listener
 * was added before attach or after it.
 */
package app.context

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextBroadcasterTest {
    @Test
    fun tellsListenersTheContext() {
        val told = mutableListOf<Pair<String, Context>>()
        val context = RuntimeEnvironment.getApplication()
        val broadcaster = ContextBroadcaster()
        broadcaster.addListener { told.add("early" to it) }
        broadcaster.attach(context)
        // Added after attach, this listener is told straight away, so its entry follows the early
        // one before any further call.
        broadcaster.addListener { told.add("late" to it) }
        assertEquals(listOf("early" to context, "late" to context), told)
    }
}
