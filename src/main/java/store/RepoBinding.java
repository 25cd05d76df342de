package store;

import com.zalvalin.data.repository.request.RequestPlan;

/**
 * The stored account records as a list.
 */
public interface RepoBinding {
    /**
     * A request for every stored account record, answered from the cache.
     */
    RequestPlan.RequestBuilder getAccountRecords();
}
