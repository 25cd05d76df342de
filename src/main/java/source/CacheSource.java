/*
 * The cache key names the whole list; fetchItems returns a raw List.
 */
package source;

import java.util.List;

/**
 * Where a list repository's list comes from: its cache key and its fetch from the source.
 */
public interface CacheSource {
    String getCacheKey();

    List fetchItems();
}
