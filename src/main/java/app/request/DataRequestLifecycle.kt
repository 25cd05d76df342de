/*
 * Counts the running data requests per key: each start adds one, each finish takes one away, and a
 * key whose count would reach zero leaves the map.
 */
package app.request

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * Told when each data request starts and finishes, by its key.
 */
interface DataRequestLifecycle {
    fun onRequestStarted(key: String)

    fun onRequestFinished(key: String)
}

interface DataRequestLifecycleManager : DataRequestLifecycle

/**
 * Keeps the keys of the requests that are running, one entry per run.
 */
class DataRequestLifecycleManagerImpl @JvmOverloads constructor(
    callbackExecutor: Executor,
    private val running: MutableMap<String, Int> = ConcurrentHashMap()
) : DataRequestLifecycleManager {

    override fun onRequestStarted(key: String) {
        // merge starts a new key at 1 and otherwise adds 1, so two starts of "a" give a=2.
        running.merge(key, 1, Int::plus)
    }

    override fun onRequestFinished(key: String) {
        // Returning null from computeIfPresent removes the entry, so a=2 becomes 1 and a=1 is
        // dropped; a finish for an unknown key does nothing.
        running.computeIfPresent(key) { _, count -> if (count > 1) count - 1 else null }
    }
}
