/*
 * Six fixed combinations of the three flags that DataRequestProcessor reads. readsCache gates the
 * cache read, readsSource decides whether a miss falls through to the source, and savesResult
 * gates the savers. WRITE, ALTERNATE and BACKGROUND carry the same flags, so the processor runs
 * them alike.
 */
package com.zalvalin.data.repository.request

/**
 * How a request runs: whether it may answer from the cache, whether it asks the source, and
 * whether a source result is saved back.
 */
class RequestOptions private constructor(
    val readsCache: Boolean,
    val readsSource: Boolean,
    val savesResult: Boolean,
    private val label: String
) {
    /**
     * Prints the constant's name, e.g. "DEFAULT", because the class defines no other toString.
     */
    override fun toString(): String = label

    companion object {
        /** Cache only: a miss fails with CacheItemNotFoundException. */
        @JvmField val READ = RequestOptions(true, false, false, "READ")
        /** Runs the request's loader or action at once, skipping the cache read. */
        @JvmField val WRITE = RequestOptions(false, true, true, "WRITE")
        /** Runs the action alone: no cache read and nothing saved. */
        @JvmField val DATA_ONLY = RequestOptions(false, true, false, "DATA_ONLY")
        /** The cache first, the source on a miss, and the source result saved. */
        @JvmField val DEFAULT = RequestOptions(true, true, true, "DEFAULT")
        /** The source first, and the result saved. */
        @JvmField val ALTERNATE = RequestOptions(false, true, true, "ALTERNATE")
        /** Like ALTERNATE, for work nobody waits on. */
        @JvmField val BACKGROUND = RequestOptions(false, true, true, "BACKGROUND")
    }
}
