/*
 * In-memory BulkKeyValueStore backed by a concurrent map. Single entries go in under their key,
 * bulk items go in under themselves, and values returns a snapshot.
 */
package caching;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import storage.BulkKeyValueStore;

/**
 * In-memory store of the app's secondary caches (session auth results and the like), kept for the
 * life of the process.
 */
public class SecondaryCache implements BulkKeyValueStore {
    /**
     * ConcurrentHashMap rejects null keys and values, so calling put, load or contains with null
     * throws NullPointerException.
     */
    private final Map<Object, Object> entries = new ConcurrentHashMap<>();

    @Override
    public Object load(Object key) {
        return entries.get(key);
    }

    @Override
    public void clear() {
        entries.clear();
    }

    @Override
    public boolean contains(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public void put(Object key, Object value) {
        entries.put(key, value);
    }

    @Override
    public boolean remove(Object key) {
        // True only when something was stored under the key.
        return entries.remove(key) != null;
    }

    /**
     * Each entry is stored under itself, so a list put here reads back whole from values().
     */
    @Override
    public void putAll(Collection items) {
        for (Object item : items) {
            // Items equal to each other collapse into one entry, and their order isn't kept.
            entries.put(item, item);
        }
    }

    @Override
    public List values() {
        // An empty cache gives null, not an empty list; otherwise the result is a copy, so later
        // changes don't show in it.
        return entries.isEmpty() ? null : new ArrayList<>(entries.values());
    }
}
