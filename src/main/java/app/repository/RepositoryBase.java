/*
 * Base for single-item repositories backed by a key-value store and a DataRequestProcessor.
 * createGetRequest builds a descriptor with three layers: a memory layer that yields null, a cache
 * layer that reads the store by key, and a fetch that goes through the subclass's ApiDelegate. The
 * fetched value is written back by saveWithCallback and then passed to onItemSaved. removeItem and
 * saveItem build no-cache descriptors whose only loader changes the store. Each descriptor goes
 * through executeRequest to RequestFactory together with the processor, and subclasses adjust
 * behaviour through the empty hooks and writeToCache.
 */
package app.repository;

import callback.ChangeListener;
import callback.KeyListener;

import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestPlan;

import context.RequestContext;

import logging.Logger;

import app.registry.Provider;
import app.registry.Releasable;

import requests.RequestFactory;

import source.ApiDelegate;
import source.DefaultCallback;

import storage.KeyValueStore;

import java.io.IOException;
import java.security.GeneralSecurityException;

public abstract class RepositoryBase implements Releasable {
    protected final DataRequestProcessor processor;
    protected final KeyValueStore cache;
    protected final KeyListener onSuccessListener;

    protected RepositoryBase(DataRequestProcessor processor, RequestContext ctx, KeyValueStore cache) {
        this.processor = processor;
        this.cache = cache;
        // Built once and used as the memory saver of each get request; it only reaches the empty
        // onSaved.
        onSuccessListener = (op, data) -> onCacheResult(op, data);
    }

    private void onError(Object key, Exception error) {
        getDefaultCallback();
    }

    private String getItemKey(Object key) {
        return getApiDelegate().getCacheKey(key);
    }

    private Object loadItem(Object key) {
        return loadCacheValue(key);
    }

    private Object loadCachedItem(Object key, Object value) {
        return getCachedItem(key);
    }

    private Object fetchItem(Object key) throws IOException, GeneralSecurityException {
        return fetchAndCache(key);
    }

    private void saveFromRequest(Object key, String op, Provider result) {
        saveWithCallback(key, result);
    }

    private void onCacheResult(String op, Provider data) {
        onSaved(data.get());
    }

    private Boolean removeItemFromCache(Object key) {
        return removeFromCache(key);
    }

    private Boolean saveItemToCache(Object key, Object data) {
        return saveToCache(key, data);
    }

    protected final Object loadCacheValue(Object key) {
        return null;
    }

    protected final Object getCachedItem(Object key) {
        try {
            // A null load is reported as CacheItemNotFoundException, so this method never returns
            // null.
            Object item = cache.load(key);
            if (item == null) {
                throw new DataRequestProcessor.CacheItemNotFoundException("Item for key " + key + " not found in cache");
            }
            return item;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    protected final Object fetchAndCache(Object key) throws IOException, GeneralSecurityException {
        Object item;
        try {
            item = getApiDelegate().fetchItem(key);
            // Nothing is written to the store here; writing happens later through the cache saver
            // built by createSaveCallback.
            onItemFetched(key, item);
        } catch (Exception e) {
            onFetchError(key, e);
            // onFetchError always runs first. Because e is rethrown unchanged, Java's precise
            // rethrow lets only the declared IOException, GeneralSecurityException or unchecked
            // exceptions escape.
            throw e;
        }
        return item;
    }

    protected final void saveResult(Provider result) {
        onItemSaved(result.describe(), result.get());
    }

    protected boolean writeToCache(KeyValueStore cache, Object key, Object data) {
        cache.put(key, data);
        // Always reports success; subclasses can override this to change how a value is written
        // and what is reported.
        return true;
    }

    protected abstract ApiDelegate getApiDelegate();

    public RequestPlan.RequestBuilder createGetRequest(Object key) {
        // The key is captured by every lambda, so the returned builder always targets that one
        // item.
        return executeRequest(new RequestDescriptor.RequestDescriptorBuilder().name(getItemOperationName()).cacheKey(() -> getItemKey(key)).memoryLoader(() -> loadItem(key)).cacheLoader(value -> loadCachedItem(key, value)).loader(() -> fetchItem(key)).memorySaver(onSuccessListener).cacheSaver(createSaveCallback(key)).onResult(this::saveResult));
    }

    protected String getItemOperationName() {
        // For a subclass named UserRepository this yields "UserRepository.getItem"; the remove and
        // save names follow the same pattern.
        return getClass().getSimpleName() + ".getItem";
    }

    protected DefaultCallback getDefaultCallback() {
        return null;
    }

    protected String getRemoveOperationName() {
        return getClass().getSimpleName() + ".removeItem";
    }

    protected String getSaveOperationName() {
        return getClass().getSimpleName() + ".saveItem";
    }

    protected final ChangeListener createSaveCallback(Object key) {
        // Binds the key so the save callback, which receives only an operation and a result,
        // writes under that key.
        return (op, result) -> saveFromRequest(key, op, result);
    }

    protected void onItemFetched(Object key, Object data) {
    }

    /**
     * Overriding without calling super skips onError.
     */
    protected void onFetchError(Object key, Exception error) {
        onError(key, error);
    }

    protected void onItemRemoved(Object key) {
    }

    protected void onItemSaved(String op, Object data) {
    }

    protected void onAfterStore(Provider result) {
    }

    protected void onBeforeRemove(Object key) {
    }

    protected void onBeforeStore(Provider result) {
    }

    public RequestPlan.RequestBuilder removeItem(Object key) {
        // The loader's Boolean is whatever removeFromCache reported for this key.
        return executeRequest(new RequestDescriptor.RequestDescriptorBuilder().name(getRemoveOperationName()).noCache().loader(() -> removeItemFromCache(key)));
    }

    protected final boolean removeFromCache(Object key) {
        onBeforeRemove(key);
        // onBeforeRemove runs even when nothing is removed; onItemRemoved runs only when the store
        // reports a removal.
        boolean removed = cache.remove(key);
        if (removed) {
            onItemRemoved(key);
        }
        return removed;
    }

    protected final RequestPlan.RequestBuilder executeRequest(RequestDescriptor.RequestDescriptorBuilder builder) {
        return RequestFactory.create(processor, builder);
    }

    public RequestPlan.RequestBuilder saveItem(Object key, Object data) {
        return executeRequest(new RequestDescriptor.RequestDescriptorBuilder().name(getSaveOperationName()).noCache().loader(() -> saveItemToCache(key, data)));
    }

    protected final boolean saveToCache(Object key, Object data) {
        return writeToCache(cache, key, data);
    }

    protected final void onSaved(Object data) {
    }

    /**
     * onBeforeStore runs before the write and onAfterStore runs after it.
     */
    protected final void saveWithCallback(Object key, Provider result) {
        onBeforeStore(result);
        writeToCache(cache, key, result.get());
        onAfterStore(result);
    }

    @Override
    public void release() {
    }

    @Override
    public void clear() {
        // Release runs before the store is emptied. An IOException from clear is logged and
        // swallowed, while any other exception propagates to the caller.
        release();
        try {
            cache.clear();
        } catch (Exception e) {
            // the store may throw an IOException without declaring it
            if (!(e instanceof IOException)) {
                throw e;
            }
            Logger.logError(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
