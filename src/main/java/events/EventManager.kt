package events

import java.util.concurrent.Executor

/**
 * Delivers the results of sync tasks to their callbacks on one executor (the main thread in the
 * app).
 */
open class EventManager(private val executor: Executor) {
    fun post(event: Runnable) {
        executor.execute(event)
    }
}
