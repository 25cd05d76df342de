/*
 * Abstract layer that adds nothing of its own: it passes the processor, context and key-value
 * store straight to RepositoryBase and stays releasable.
 */
package app.repository;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import context.RequestContext;

import app.registry.Releasable;

import storage.KeyValueStore;

public abstract class ItemRepository extends RepositoryBase implements Releasable {
    protected ItemRepository(DataRequestProcessor processor, RequestContext ctx, KeyValueStore cache) {
        super(processor, ctx, cache);
    }
}
