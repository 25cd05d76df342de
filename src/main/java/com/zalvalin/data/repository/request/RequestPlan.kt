/*
 * Carries the options and outcome callbacks that DataRequestProcessor reads for a request.
 * RequestBuilder owns a single plan, fills it through chained setters and hands it to the submit
 * function on enqueue. execute blocks on that future and repacks the outcome as an
 * already-completed Done.
 */
package com.zalvalin.data.repository.request

import app.registry.Provider
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * How one run of a request goes: its options, tag and the callbacks told of its outcome.
 */
class RequestPlan internal constructor() {
    /**
     * Without withOptions, a request runs as DEFAULT: cache first, source on a miss, and the
     * result saved.
     */
    var options: RequestOptions = RequestOptions.DEFAULT
        internal set
    var tag: String? = null
        internal set
    internal var onSuccess: ((Provider) -> Unit)? = null
    internal var onFailure: ((Exception) -> Unit)? = null

    /**
     * Configures a plan and hands it to [submit], which starts the request and returns its future.
     */
    class RequestBuilder(private val submit: java.util.function.Function<RequestPlan, Future<*>>) :
        DataRequest.RequestBuilder(), reference.CallbackRef {
        /**
         * Every enqueue submits this same plan object; a setter called after enqueue changes the
         * plan those runs read.
         */
        private val plan = RequestPlan()

        fun prepare() = this

        fun build() = this

        /**
         * withMode and options are aliases for this setter.
         */
        fun withOptions(options: RequestOptions) = apply { plan.options = options }

        fun withMode(options: RequestOptions) = withOptions(options)

        fun options(options: RequestOptions) = withOptions(options)

        fun tag(tag: String?) = apply { plan.tag = tag }

        fun onSuccess(callback: (Provider) -> Unit) = apply { plan.onSuccess = callback }

        fun onFailure(callback: (Exception) -> Unit) = apply { plan.onFailure = callback }

        /** Starts the request on the processor's executor and returns at once. */
        override fun enqueue(): Future<*> = submit.apply(plan)

        /**
         * Runs the request and waits for it. The returned future is done: its get() gives the
         * result or throws what the request threw.
         */
        fun execute(): Future<Any?> {
            return try {
                // Blocks the calling thread until the request ends; an interrupt or a cancellation
                // escapes as its own exception instead of going into Done.
                Done(enqueue().get(), null)
            } catch (e: ExecutionException) {
                // Unwraps the ExecutionException so that Done.get() rethrows the request's own
                // exception, e.g. CacheItemNotFoundException from a READ miss.
                Done(null, e.cause ?: e)
            }
        }
    }

    private class Done(private val value: Any?, private val error: Throwable?) : Future<Any?> {
        /**
         * Cancelling does nothing, because the work has already finished.
         */
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = true
        override fun get(): Any? = if (error != null) throw error else value
        /**
         * The timeout is ignored because the value is already there.
         */
        override fun get(timeout: Long, unit: TimeUnit): Any? = get()
    }
}
