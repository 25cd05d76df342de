/*
 * Dagger factory for BookmarksStore: each get() builds a new store from the current values of its
 * three providers. The providers are read only when get() runs, so the processor, job store and
 * adapter come from whatever those providers give at that moment.
 */
package bookmarksdi;

import bookmarks.BookmarksStore;
import com.squareup.moshi.JsonAdapter;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.List;
import jobs.JobStore;

/**
 * Holds providers rather than values, so nothing is created until get() is called.
 */
public final class BookmarksStoreFactory implements Factory<BookmarksStore> {
    private final Provider<DataRequestProcessor> processorProvider;
    private final Provider<JobStore> jobStoreProvider;
    /**
     * Raw List, to match BookmarkAdapterFactory's output; BookmarksStore accepts it as
     * JsonAdapter<?>.
     */
    private final Provider<JsonAdapter<List>> adapterProvider;

    public BookmarksStoreFactory(Provider<DataRequestProcessor> processorProvider, Provider<JobStore> jobStoreProvider, Provider<JsonAdapter<List>> adapterProvider) {
        this.processorProvider = processorProvider;
        this.jobStoreProvider = jobStoreProvider;
        this.adapterProvider = adapterProvider;
    }

    @Override
    public BookmarksStore get() {
        // Nothing is cached in this factory, so two get() calls give two separate stores.
        return new BookmarksStore(processorProvider.get(), jobStoreProvider.get(), adapterProvider.get());
    }

    public static BookmarksStoreFactory create(Provider<DataRequestProcessor> processorProvider, Provider<JobStore> jobStoreProvider, Provider<JsonAdapter<List>> adapterProvider) {
        return new BookmarksStoreFactory(processorProvider, jobStoreProvider, adapterProvider);
    }
}
