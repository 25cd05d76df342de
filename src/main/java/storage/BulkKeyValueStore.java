/*
 * Adds a bulk insert and a list of all values to KeyValueStore, using raw Collection and List
 * types.
 */
package storage;

import java.util.Collection;
import java.util.List;

public interface BulkKeyValueStore extends KeyValueStore {
    void putAll(Collection entries);

    List values();
}
