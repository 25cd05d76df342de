/*
 * Copies a RequestDescriptorBuilder's settings into read-only properties when it is built with a
 * RequestPlan. DataRequestProcessor reads these to choose the loader, the cache hooks and the
 * savers. Each builder setter returns the builder for chaining. Several setters are aliases that
 * write the same field, so the last of them called wins.
 */
package com.zalvalin.data.repository.request

import app.registry.Provider
import callback.ChangeListener
import callback.KeyListener
import callback.ListSupplier
import callback.Supplier
import callback.Transform
import java.util.concurrent.Callable
import java.util.function.Consumer

/**
 * One request as the processor runs it: its parts from the builder plus the plan (options and
 * callbacks) it runs with.
 */
class RequestDescriptor internal constructor(builder: RequestDescriptorBuilder, val plan: RequestPlan) {
    /**
     * An unnamed request is labelled "request", and that label also becomes its lifecycle key when
     * no key is set.
     */
    val name: String = builder.name ?: "request"
    val tag: String? = builder.tag
    /**
     * Evaluated on each run rather than at build time, so the key can follow state that changes
     * between runs.
     */
    val key: (() -> String?)? = builder.key
    val noCache: Boolean = builder.noCache
    val isDelete: Boolean = builder.delete
    val memoryLoader: Supplier? = builder.memoryLoader
    val cacheLoader: ((Any?) -> Any?)? = builder.cacheLoader
    val loader: Callable<*>? = builder.loader
    val memorySaver: KeyListener? = builder.memorySaver
    val cacheSaver: ChangeListener? = builder.cacheSaver
    val onResult: Consumer<Provider>? = builder.onResult

    class RequestDescriptorBuilder {
        internal var name: String? = null
        internal var tag: String? = null
        internal var key: (() -> String?)? = null
        internal var noCache = false
        internal var delete = false
        internal var memoryLoader: Supplier? = null
        internal var cacheLoader: ((Any?) -> Any?)? = null
        internal var loader: Callable<*>? = null
        internal var memorySaver: KeyListener? = null
        internal var cacheSaver: ChangeListener? = null
        internal var onResult: Consumer<Provider>? = null

        fun name(name: String) = apply { this.name = name }

        fun tag(tag: String?) = apply { this.tag = tag }

        /**
         * The Java supplier is wrapped in a Kotlin function and is not called here; cacheKey
         * routes to this same field.
         */
        fun key(key: java.util.function.Supplier<String>) = apply { this.key = { key.get() } }

        fun cacheKey(key: java.util.function.Supplier<String>) = key(key)

        /** The request has no cache part: it always runs its loader. */
        fun noCache() = apply { noCache = true }

        /**
         * Sets the same flag as noCache, which turns off both the cache read and saving.
         */
        fun asSource() = noCache()

        /** A delete request runs its action alone, whatever its options. */
        fun delete() = apply { delete = true }

        fun memoryLoader(loader: Supplier) = apply { memoryLoader = loader }

        /**
         * The Transform is wrapped, and a later cacheLoader or cacheAction call replaces it.
         */
        fun cacheLoader(loader: Transform) = apply { cacheLoader = { loader.apply(it) } }

        @Suppress("UNCHECKED_CAST")
        fun <T> cacheAction(action: (T) -> T) = apply { cacheLoader = { action(it as T) } }

        fun loader(loader: Callable<*>) = apply { this.loader = loader }

        /**
         * A ListSupplier becomes a Callable whose result is the whole list.
         */
        fun loader(loader: ListSupplier) = apply { this.loader = Callable { loader.get() } }

        /**
         * sourceAction, action and both loader overloads write one field, so the last call wins.
         */
        fun sourceAction(action: Callable<*>) = loader(action)

        fun action(action: Callable<*>) = loader(action)

        fun memorySaver(saver: KeyListener) = apply { memorySaver = saver }

        fun cacheSaver(saver: ChangeListener) = apply { cacheSaver = saver }

        fun onResult(consumer: Consumer<Provider>) = apply { onResult = consumer }

        /**
         * The builder's fields are copied now, so builder changes made after build don't reach
         * this descriptor.
         */
        fun build(plan: RequestPlan): RequestDescriptor = RequestDescriptor(this, plan)
    }
}
