/*
 * Checks DataStoreFactory over a FileStorage whose coordinator comes from StorageFactory, and
 * checks the two error state types. The store is created in its own scope and updated once. The
 * result must appear both in its data flow and in the file on disk, and the scope is cancelled
 * afterwards to stop the store's work. Text is a String serializer that reads and writes the
 * file's bytes as UTF-8.
 */
package datastore

import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.datastore.core.DataStore as ServedDataStore

// Under Robolectric: the coroutine scheduler reads android.os.Build, which only the sandbox serves.
@RunWith(RobolectricTestRunner::class)
class DataStoreFactoryTest {
    @get:Rule val folder = TemporaryFolder()

    private object Text : Serializer<String> {
        override val defaultValue = ""
        override suspend fun readFrom(input: InputStream) = input.readBytes().decodeToString()
        override suspend fun writeTo(t: String, output: OutputStream) = output.write(t.encodeToByteArray())
    }

    @Test
    fun storeOverAFileStorageUpdatesAndReadsData() = runBlocking {
        val file = File(folder.root, "settings.txt")
        // The coordinator is keyed by the file's canonical path, and the file producer always
        // returns the same temporary file.
        val storage = FileStorage(Text, { StorageFactory.createCoordinator(it.canonicalPath) }, { file })
        val scope = CoroutineScope(Dispatchers.IO + Job())
        @Suppress("UNCHECKED_CAST")
        val store = DataStoreFactory.instance.create(storage, null, emptyList<Any>(), scope) as ServedDataStore<String>
        store.updateData { it + "dark" }
        assertEquals("dark", store.data.first())
        // updateData returns only after the new value is persisted, so the file already holds it.
        assertEquals("dark", file.readText())
        scope.cancel()
    }

    @Test
    fun finalAndReadErrorStatesCarryTheirException() {
        val closed = IllegalStateException("closed")
        val unreadable = java.io.IOException("unreadable")
        // Each state keeps the exact exception instance it was given.
        assertSame(closed, FinalState(closed).finalException)
        assertSame(unreadable, ReadErrorState(unreadable, 2).readException)
    }
}
