/*
 * Checks that MainThreadExecutor queues its task on the main looper instead of running it inside
 * execute.
 */
package app.concurrent

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadExecutorTest {
    @Test
    fun queuesOnTheMainLooperNeverInline() {
        val ran = mutableListOf<Thread>()
        MainThreadExecutor().execute { ran.add(Thread.currentThread()) }
        // Robolectric runs the test on the main thread, so a task run inline would already have
        // filled the list here.
        assertEquals(0, ran.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Looper.getMainLooper().thread), ran)
    }
}
