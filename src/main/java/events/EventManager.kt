/*
 * post hands each event to the executor unchanged, so ordering and threading are whatever that
 * executor gives. The class is open, so a subclass can override post.
 */
package events

import app.concurrent.MainThreadExecutor
import java.util.concurrent.Executor

/**
 * Delivers the events of the app's tasks to their callbacks, on one executor (the main thread by
 * default).
 */
open class EventManager(private val executor: Executor) {
    constructor() : this(MainThreadExecutor())

    open fun post(event: Runnable) {
        executor.execute(event)
    }
}
