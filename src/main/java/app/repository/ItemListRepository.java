/*
 * Base for repositories whose data is a whole list kept in a bulk key-value store. The constructor
 * binds load, save and listener steps to private methods once per instance. createRequest captures
 * a CacheSource, and executeRequest combines that source with those steps into a descriptor
 * submitted to the processor. The cache layer reads every stored value, the fetch comes from the
 * CacheSource, and fetched lists are written back with putAll before onItemsLoaded receives the
 * result. Subclasses supply createCacheRequest and may override the hooks and toItemsMap.
 */
package app.repository;

import callback.ChangeListener;
import callback.KeyListener;
import callback.ListSupplier;
import callback.Supplier;
import callback.Transform;

import com.zalvalin.data.repository.request.DataRequestProcessor;
import com.zalvalin.data.repository.request.RequestDescriptor;
import com.zalvalin.data.repository.request.RequestPlan;

import context.RequestContext;

import app.registry.Provider;
import app.registry.Releasable;

import source.CacheSource;
import source.EmptyState;

import storage.BulkKeyValueStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public abstract class ItemListRepository extends ItemRepository implements Releasable {
    /**
     * Same object passed up as cache, held with the bulk type so values() and putAll() can be
     * called without casting.
     */
    protected final BulkKeyValueStore store;
    private final Supplier itemsSupplier;
    private final Supplier mapSupplier;
    private final Transform itemsTransform;
    private final Transform mapTransform;
    private final Supplier fallbackSupplier;
    private final Transform fallbackTransform;
    protected final KeyListener addListener;
    protected final KeyListener removeListener;
    protected final KeyListener mapListener;
    protected final ChangeListener updateListener;
    protected final KeyListener clearListener;

    protected ItemListRepository(DataRequestProcessor processor, RequestContext ctx, BulkKeyValueStore cache) {
        super(processor, ctx, cache);
        this.store = cache;
        itemsSupplier = () -> defaultItems();
        mapSupplier = () -> defaultMap();
        itemsTransform = value -> getCachedItems((List) value);
        mapTransform = items -> toItemsMapOrStored((List) items);
        fallbackSupplier = () -> resetItems();
        fallbackTransform = items -> resetItemsList((List) items);
        addListener = (op, data) -> onAddItems(op, data);
        removeListener = (op, data) -> onRemoveItems(op, data);
        mapListener = (op, data) -> onMapItems(op, data);
        updateListener = (op, data) -> onUpdateItems(op, data);
        clearListener = (op, data) -> onClear(op, data);
    }

    private void handleItemsResult(Provider result) {
        // The result's description becomes the name argument, and its value must be a List or the
        // cast throws ClassCastException.
        onItemsLoaded(result.describe(), (List) result.get());
    }

    /**
     * The request is named by getItemsListKey and takes its key and its fetch from the cache
     * source captured when createRequest ran. The result is handed to onItemsLoaded.
     */
    private Future<?> executeRequest(CacheSource cacheSource, RequestPlan plan) {
        // The memory loader is defaultItems, which returns null, and the cache loader ignores its
        // input and reads the whole store through loadItems. The memory saver reaches the empty
        // notifyItems hook, and the cache saver writes through updateItemsFromResult.
        return processor.submit(new RequestDescriptor.RequestDescriptorBuilder().name(getItemsListKey()).cacheKey(cacheSource::getCacheKey).memoryLoader(itemsSupplier).cacheLoader(itemsTransform).loader((ListSupplier) cacheSource::fetchItems).memorySaver(addListener).cacheSaver(updateListener).onResult(result -> handleItemsResult(result)).build(plan));
    }

    private List getCachedItems(List value) {
        // The value handed in is ignored, so the list always comes from the store.
        return loadItems();
    }

    private Map toItemsMapOrStored(List items) {
        // A null list falls back to the stored values, so the mapping sees the cache contents
        // rather than null.
        return toItemsMap(items == null ? loadItems() : items);
    }

    private void onAddItems(String op, Provider data) {
        notifyItems(true, (List) data.get());
    }

    private void onRemoveItems(String op, Provider data) {
        notifyItems(false, (List) data.get());
    }

    private void onMapItems(String op, Provider data) {
        addAllFromMap((Map) data.get());
    }

    private void onUpdateItems(String op, Provider data) {
        updateItemsFromResult(data);
    }

    private void addAllFromMap(Map value) {
        // The map's values are copied into a new list so notifyItems receives a List; the keys are
        // dropped.
        notifyItems(true, new ArrayList<>(value.values()));
    }

    /**
     * onBeforeWrite runs before the bulk write, and onAfterWrite runs after it but before
     * listeners are told.
     */
    private void updateItemsFromResult(Provider data) {
        onBeforeWrite(data);
        // The provider's value is used as a Collection here and as a List below, so it must be a
        // List for both steps.
        store.putAll((Collection) data.get());
        onAfterWrite(data);
        notifyListChanged((List) data.get());
    }

    private void onClear(String op, Provider data) {
        getEmptyState();
    }

    protected final void notifyListChanged(List data) {
        getDefaultCallback();
    }

    protected final Object resetItems() {
        getEmptyState();
        return null;
    }

    protected final Object resetItemsList(List data) {
        getEmptyState();
        throw null;
    }

    public RequestPlan.RequestBuilder createRequest() {
        // The CacheSource is created once here, so each execution of the returned builder reuses
        // the same source for both its key and its fetch.
        final CacheSource cacheSource = createCacheRequest();
        return new RequestPlan.RequestBuilder(plan -> executeRequest(cacheSource, plan));
    }

    protected final List defaultItems() {
        return null;
    }

    protected List loadItems() {
        try {
            // A null from the store is reported as a missing cache item rather than returned, so
            // this method never returns null.
            List items = store.values();
            if (items == null) {
                throw new DataRequestProcessor.CacheItemNotFoundException("List items not found in cache");
            }
            return items;
        } catch (Throwable t) {
            // The same throwable is rethrown unwrapped, so the not-found exception and any store
            // failure propagate exactly as thrown.
            throw sneakyThrow(t);
        }
    }

    protected String getItemsListKey() {
        // For a subclass named OrdersRepository this yields "OrdersRepository.getItemsList".
        return getClass().getSimpleName() + ".getItemsList";
    }

    protected final Map defaultMap() {
        return null;
    }

    protected EmptyState getEmptyState() {
        return null;
    }

    protected void onItemsLoaded(String name, List data) {
    }

    protected void onAfterWrite(Provider data) {
    }

    protected void onBeforeWrite(Provider data) {
    }

    protected final void notifyItems(boolean added, List data) {
    }

    public Map toItemsMap(List items) {
        // Subclasses that need the map form must override this, because the default always throws.
        throw new UnsupportedOperationException("Need to override toItemsMap()");
    }

    protected abstract CacheSource createCacheRequest();

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as an unchecked type at each call site, so callers need no throws clause.
        // The RuntimeException return type only lets callers write throw, so the compiler treats
        // the branch as ending.
        throw (E) thrown;
    }
}
