/*
 * One-shot timer on a Handler, the main looper by default. setActive(true) schedules a single run
 * after the set timeout, and when it runs every registered handle receives a result. Registration
 * keeps only cancellable handles, in a copy-on-write list, so handles can be added or removed
 * while the run iterates.
 */
package app.call

import android.os.Handler
import android.os.Looper
import app.presenter.Listener
import params.DataParams
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * A one-shot timeout: made active it counts down and then tells its handles; cancel() or making it
 * inactive stops the count.
 */
class TimeoutTimer(private val handler: Handler = Handler(Looper.getMainLooper())) : Cancellable {
    private val handles = CopyOnWriteArrayList<Cancellable.CancellableHandle>()
    /**
     * Stays 0 until setTimeout, so activating first schedules the run for the next turn of the
     * looper.
     */
    private var timeoutMillis = 0L
    /**
     * Runs on the handler's thread, not on the thread that activated the timer.
     */
    private val fire = Runnable {
        handles.forEach { it.onResult(Unit, DataParams(false)) }
    }

    override fun setTimeout(timeUnit: TimeUnit, time: Long) {
        // Only later activations use it; a run already scheduled keeps its delay.
        timeoutMillis = timeUnit.toMillis(time)
    }

    override fun setActive(active: Boolean) {
        // Removing first keeps at most one run pending, so activating twice restarts the count.
        handler.removeCallbacks(fire)
        if (active) {
            handler.postDelayed(fire, timeoutMillis)
        }
    }

    override fun cancel() {
        handler.removeCallbacks(fire)
    }

    override fun addListener(listener: Listener) {
        // Other listeners are ignored, and addIfAbsent keeps one handle from being told twice.
        if (listener is Cancellable.CancellableHandle) handles.addIfAbsent(listener)
    }

    override fun removeListener(listener: Listener) {
        handles.remove(listener)
    }
}
