/*
 * Adapts the cache source contract: the default methods answer getCacheKey and fetchItems from the
 * list key and the account records, so implementers supply only those two.
 */
package datasource;

import java.util.List;

import source.CacheSource;

/**
 * The list source of the account repository: its list key and its records.
 */
public interface CacheDelegate extends CacheSource {
    String getListKey();

    List fetchAccountRecords();

    @Override
    default String getCacheKey() {
        return getListKey();
    }

    @Override
    default List fetchItems() {
        return fetchAccountRecords();
    }
}
