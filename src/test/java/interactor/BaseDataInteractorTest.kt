/*
 * Checks that a data interactor reports a loaded value and a network failure to its listener, each
 * tagged with the alternate flag it was loaded with. Loaders run on a cached thread pool, and the
 * processor is also given a main-thread executor, so the test idles the Robolectric main looper
 * while it waits for events.
 */
package interactor

import android.os.Looper
import app.concurrent.MainThreadExecutor
import app.request.DataRequestLifecycleManagerImpl
import com.zalvalin.data.repository.request.DataRequestProcessor
import com.zalvalin.data.repository.request.RequestDescriptor
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import observer.Listener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import params.DataParams
import requests.RequestFactory

@RunWith(RobolectricTestRunner::class)
class BaseDataInteractorTest {
    private val executor = MainThreadExecutor()
    private val processor = DataRequestProcessor(DataRequestLifecycleManagerImpl(executor), Executors.newCachedThreadPool(), executor)

    /**
     * Exposes executeCached with a request named after key that skips the cache and runs loader.
     */
    private inner class Profile : BaseDataInteractor() {
        fun load(key: String, loader: Callable<*>, alternate: Boolean) = executeCached(
            RequestFactory.create(processor, RequestDescriptor.RequestDescriptorBuilder().name(key).noCache().loader(loader)),
            key, alternate)
    }

    private val events = mutableListOf<String>()
    private val listener = object : Listener {
        override fun onDataLoaded(data: Any?, params: DataParams) { events.add("data $data ${params.alternate}") }
        override fun onLoadFailed(networkError: Boolean, params: DataParams) { events.add("failed $networkError ${params.alternate}") }
    }

    /**
     * Idles the main looper up to 500 times, 10 ms apart (about 5 s), returning once count events
     * are in; on timeout it just returns and leaves the failure to the assertion.
     */
    private fun awaitEvents(count: Int) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (events.size >= count) return
            Thread.sleep(10)
        }
    }

    @Test
    fun deliversDataAndFailureToItsListener() {
        val interactor = Profile().apply { addListener(listener) }
        interactor.load("user", { "Ann" }, false)
        awaitEvents(1)
        // An UnknownHostException from the loader is reported with networkError true.
        interactor.load("avatar", { throw UnknownHostException("offline") }, true)
        awaitEvents(2)
        assertEquals(listOf("data Ann false", "failed true true"), events)
    }
}
