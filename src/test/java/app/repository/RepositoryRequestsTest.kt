/*
 * Runs ItemListRepository requests through a real DataRequestProcessor against an in-memory
 * SecondaryCache, with the server map as the data source. Items plugs in an item source that reads
 * the map by key and a list source that returns all its values. The tests check how the WRITE,
 * READ and default modes move items between the map and the store.
 */
package app.repository

import app.concurrent.MainThreadExecutor
import app.request.DataRequestLifecycleManagerImpl
import caching.SecondaryCache
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.data.repository.request.RequestOptions
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import source.ApiDelegate
import source.CacheSource

@RunWith(RobolectricTestRunner::class)
class RepositoryRequestsTest {
    /**
     * The same MainThreadExecutor goes to the lifecycle manager and to the processor, which also
     * gets a cached thread pool.
     */
    private val executor = MainThreadExecutor()
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(executor), Executors.newCachedThreadPool(), executor)
    private val store = SecondaryCache()
    private val server = mutableMapOf<Any, Any>("k2" to "from server")

    private open inner class Items : ItemListRepository(processor, null, store) {
        override fun getApiDelegate() = object : ApiDelegate {
            override fun getCacheKey(key: Any) = "item:$key"
            // A key missing from the map throws IOException, so the fetch fails.
            override fun fetchItem(key: Any): Any = server[key] ?: throw java.io.IOException("no $key")
        }

        override fun createCacheRequest() = object : CacheSource {
            override fun getCacheKey() = "items"
            override fun fetchItems() = server.values.toList()
        }
    }

    @Test
    fun getSaveAndRemoveGoThroughTheStore() {
        val repo = Items()
        // saveItem in WRITE mode answers true once the value is in the store, and the READ request
        // after it finds the value there.
        assertEquals(true, repo.saveItem("k1", "saved").withMode(RequestOptions.WRITE).prepare().execute().get())
        assertEquals("saved", repo.createGetRequest("k1").prepare().withMode(RequestOptions.READ).execute().get())
        // A miss in DEFAULT mode asks the source and keeps its answer.
        assertEquals("from server", repo.createGetRequest("k2").execute().get())
        assertEquals("from server", store.load("k2"))
        // Removal in WRITE mode answers true and the key is gone from the store.
        assertEquals(true, repo.removeItem("k1").withMode(RequestOptions.WRITE).execute().get())
        assertTrue(!store.contains("k1"))
    }

    @Test(expected = DataRequestProcessor.CacheItemNotFoundException::class)
    fun cacheMissInReadModeThrows() {
        // get() throws CacheItemNotFoundException when READ mode finds nothing under the key.
        Items().createGetRequest("absent").withMode(RequestOptions.READ).execute().get()
    }

    @Test
    fun aListRequestFetchesFromTheSourceItsBuilderMade() {
        // Counts the sources createCacheRequest has built; each new source takes the next number.
        var made = 0
        val request = object : Items() {
            override fun createCacheRequest() = object : CacheSource {
                val number = ++made
                override fun getCacheKey() = "items"
                override fun fetchItems() = listOf("source $number")
            }
        }.createRequest()
        // "source 1" shows that the request fetched from the first source createCacheRequest
        // built.
        assertEquals(listOf("source 1"), request.execute().get())
    }

    @Test
    fun listIsFetchedStoredAndReadBack() {
        val repo = Items()
        assertEquals(listOf("from server"), repo.createRequest().execute().get())
        // With the map emptied, the READ request can only answer from what the first request
        // stored.
        server.clear()
        assertEquals(listOf("from server"), repo.createRequest().prepare().withMode(RequestOptions.READ).execute().get())
    }
}
