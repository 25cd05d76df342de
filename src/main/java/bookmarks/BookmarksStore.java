/*
 * Takes a request processor, a job store and a JSON adapter once at construction and holds them in
 * final fields.
 */
package bookmarks;

import com.squareup.moshi.JsonAdapter;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import jobs.JobStore;

/**
 * The store of the user's bookmarks: requests on the processor, jobs in the job store, JSON
 * through the adapter.
 */
public final class BookmarksStore {
    private final DataRequestProcessor processor;
    private final JobStore jobStore;
    /**
     * The adapter's element type is left open here; BookmarksStoreFactory supplies one typed as
     * JsonAdapter<List>.
     */
    private final JsonAdapter<?> adapter;

    public BookmarksStore(DataRequestProcessor processor, JobStore jobStore, JsonAdapter<?> adapter) {
        this.processor = processor;
        this.jobStore = jobStore;
        this.adapter = adapter;
    }
}
