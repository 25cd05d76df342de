/*
 * Object-keyed store in which only load declares IOException, while put, remove, contains and
 * clear declare none.
 */
package storage;

import java.io.IOException;

public interface KeyValueStore {
    Object load(Object key) throws IOException;

    void clear();

    boolean contains(Object key);

    void put(Object key, Object value);

    boolean remove(Object key);
}
