/*
 * Executes a RequestDescriptor on the IO executor and reports the outcome. run surrounds load with
 * the lifecycle manager's start and finish calls for the request's key. It posts the plan's
 * onSuccess or onFailure to the callback executor, and the future yields the raw value. load
 * chooses a delete, a cache read or the source loader, and passes fresh source results to the
 * savers and the onResult consumer.
 */
package com.zalvalin.data.repository.request

import app.concurrent.MainThreadExecutor
import app.registry.Provider
import app.request.DataRequestLifecycleManager
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import timber.log.Timber

/**
 * Runs requests on the IO executor: from the cache and/or the source as their options say, saving
 * a source result through the request's savers. The plan's callbacks are told on the callback
 * executor.
 */
class DataRequestProcessor(
    private val lifecycle: DataRequestLifecycleManager,
    private val ioExecutor: ExecutorService,
    private val callbackExecutor: MainThreadExecutor
) {
    /** A cache read found nothing for the key: a cache-only read can't be answered. */
    class CacheItemNotFoundException(message: String) :
        com.zalvalin.data.repository.request.exception.UnsatisfiableCacheOnlyException(message)

    /**
     * The future's get() gives run's return value, or an ExecutionException that wraps what run
     * threw.
     */
    fun submit(descriptor: RequestDescriptor): Future<*> = ioExecutor.submit(Callable { run(descriptor) })

    private fun run(request: RequestDescriptor): Any? {
        // When the key supplier returns null, the request name is used instead, so lifecycle calls
        // always get a non-null key.
        val key = request.key?.invoke() ?: request.name
        lifecycle.onRequestStarted(key)
        try {
            val result = load(request)
            if (logging) Timber.d("%s (%s) done", request.name, key)
            // onSuccess receives the Provider wrapper rather than the raw value, and it runs later
            // on the callback executor.
            request.plan.onSuccess?.let { callback -> callbackExecutor.execute { callback(result) } }
            return result.get()
        } catch (e: Exception) {
            if (logging) Timber.d(e, "%s (%s) failed", request.name, key)
            request.plan.onFailure?.let { callback -> callbackExecutor.execute { callback(e) } }
            throw e
        } finally {
            // Runs after success and failure alike, so every onRequestStarted gets a matching
            // onRequestFinished.
            lifecycle.onRequestFinished(key)
        }
    }

    private fun load(request: RequestDescriptor): Result {
        val options = request.plan.options
        // A delete skips the cache, the savers and onResult whatever its options, but it still
        // needs a loader.
        if (request.isDelete) return Result(request.name, source(request).call(), true)
        if (options.readsCache && !request.noCache) {
            try {
                return fromCache(request)
            } catch (miss: CacheItemNotFoundException) {
                // A miss under a cache-only option such as READ propagates; otherwise the request
                // falls through to the source.
                if (!options.readsSource) throw miss
            }
        }
        val result = Result(request.name, source(request).call(), true)
        // A noCache request is never saved, even under DEFAULT or WRITE.
        if (options.savesResult && !request.noCache) {
            request.memorySaver?.onResult(request.name, result)
            request.cacheSaver?.onChanged(request.name, result)
        }
        // Only source results reach onResult, because a cache hit has already returned.
        request.onResult?.accept(result)
        return result
    }

    private fun fromCache(request: RequestDescriptor): Result {
        val memory = request.memoryLoader?.get()
        val loader = request.cacheLoader
        // The cache loader gets null when there is no memory loader or it has nothing, so any
        // value it returns from null still counts as a hit.
        val value = if (loader != null) loader(memory) else memory
        return Result(request.name, value ?: throw CacheItemNotFoundException("Nothing cached for ${request.name}"), false)
    }

    private fun source(request: RequestDescriptor): Callable<*> =
        request.loader ?: throw UnsupportedOperationException("${request.name} has no source")

    private class Result(private val name: String, private val value: Any?, private val fresh: Boolean) : Provider {
        override fun get(): Any? = value
        override fun isEnabled() = true
        // true means the value came from the source; false means it came from the cache.
        override fun isReady() = fresh
        override fun describe() = name
    }

    companion object {
        @Volatile
        private var logging = false

        fun enableLogging() {
            logging = true
        }
    }
}
