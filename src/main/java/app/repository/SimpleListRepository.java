/*
 * Abstract list repository that adds no behaviour and forwards the processor, context and bulk
 * store straight to ItemListRepository.
 */
package app.repository;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import context.RequestContext;

import storage.BulkKeyValueStore;

public abstract class SimpleListRepository extends ItemListRepository {
    protected SimpleListRepository(DataRequestProcessor processor, RequestContext ctx, BulkKeyValueStore cache) {
        super(processor, ctx, cache);
    }
}
