/*
 * Keeps one provider per registered class and fans lifecycle and cleanup calls out to them.
 * startAll and stopAll reach only providers that are themselves LifecycleAware. clear and release
 * convert every provider through the subclass's toContainer and call the same method on the
 * result. Registering a class again replaces its provider.
 */
package app.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import lifecycle.LifecycleAware;

public abstract class ComponentRegistry implements DataRepositoryContainer, LifecycleAware {
    /**
     * The concurrent map allows registration while lifecycle calls iterate. Its values have no
     * defined order, so the order in which providers are started, stopped or cleared is
     * unspecified.
     */
    private final Map<Class<?>, Object> providers = new ConcurrentHashMap();

    protected abstract Releasable toContainer(Object source);

    protected ComponentRegistry() {
    }

    /**
     * ConcurrentHashMap rejects a null provider with NullPointerException.
     */
    protected final void register(Class type, Object provider) {
        Intrinsics.checkNotNullParameter(type, "type");
        providers.put(type, provider);
    }

    @Override
    public void startAll() {
        Iterator iterator = lifecycleItems().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ((LifecycleAware) item).startAll();
        }
    }

    @Override
    public void stopAll() {
        Iterator iterator = lifecycleItems().iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ((LifecycleAware) item).stopAll();
        }
    }

    @Override
    public void clear() {
        // Iterates the live values view, so a provider registered during the loop may or may not
        // be cleared.
        Iterable registered = providers.values();
        Iterator iterator = registered.iterator();
        while (iterator.hasNext()) {
            Object provider = iterator.next();
            Releasable container = toContainer(provider);
            container.clear();
        }
    }

    @Override
    public void release() {
        Iterable registered = providers.values();
        Iterator iterator = registered.iterator();
        while (iterator.hasNext()) {
            Object provider = iterator.next();
            Releasable container = toContainer(provider);
            container.release();
        }
    }

    /**
     * Copies the current providers into a new list, so start and stop loops are unaffected by
     * later registrations.
     */
    protected final Collection allItems() {
        return kotlin.collections.CollectionsKt.toList(providers.values());
    }

    protected final List lifecycleItems() {
        Iterable items = allItems();
        Collection result = new ArrayList();
        for (Object item : items) {
            if (item instanceof LifecycleAware) {
                result.add(item);
            }
        }
        return (List) result;
    }
}
