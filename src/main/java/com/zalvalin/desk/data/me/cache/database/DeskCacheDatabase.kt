package com.zalvalin.desk.data.me.cache.database

import h0.b_2

/**
 * Information and metadata which must be persisted locally, on device.
 */
abstract class DeskCacheDatabase : b_2() {

    /**
     * Empty companion lets extension functions attach to DeskCacheDatabase.Companion.
     */
    companion object
}
