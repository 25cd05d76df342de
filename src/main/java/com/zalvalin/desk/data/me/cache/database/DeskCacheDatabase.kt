package com.zalvalin.desk.data.me.cache.database

import androidx.room.RoomDatabase

/**
 * Information and metadata which must be persisted locally, on device.
 */
abstract class DeskCacheDatabase : RoomDatabase() {

    /**
     * Empty companion lets extension functions attach to DeskCacheDatabase.Companion.
     */
    companion object
}
