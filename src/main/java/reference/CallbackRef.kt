/*
 * A contract for a prepared request that enqueue starts, returning a cancellable Future.
 */
package reference

import java.util.concurrent.Future

/**
 * A built request whose callbacks are pending: enqueue starts it, the future cancels it.
 */
interface CallbackRef {
    fun enqueue(): Future<*>
}
