/*
 * Task outcome listener: data on success, a retryable flag on failure, each with its DataParams.
 */
package listeners

import params.DataParams

/**
 * Told of a task's result, or that it failed (and whether trying again may help).
 */
interface Listener<T> {
    fun onTaskComplete(data: T, params: DataParams)

    fun onTaskFailed(retryable: Boolean, params: DataParams)
}
