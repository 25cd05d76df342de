/*
 * Implementers build each Cache; the static helpers resolve the default size and name the cache
 * directory.
 */
package app.http;

import android.content.Context;

import java.io.File;

import okhttp3.Cache;

/**
 * Creates the on-disk HTTP caches the clients use, one directory per name under the app's cache
 * directory.
 */
public interface CacheConfigurator {
    /** Size used when a caller leaves it to its default. */
    long DEFAULT_CACHE_SIZE = 10L * 1024 * 1024;

    Cache createCache(Context context, String name, long maxSize);

    /**
     * The call form with default arguments: bit 4 of mask set means maxSize is left to
     * DEFAULT_CACHE_SIZE.
     */
    static Cache createCache(CacheConfigurator configurator, Context context, String name, long maxSize, int mask, Object unused) {
        // For example, mask 4 replaces any passed size with 10,485,760 bytes; other bits leave
        // maxSize as given.
        if ((mask & 4) != 0) {
            maxSize = DEFAULT_CACHE_SIZE;
        }
        return configurator.createCache(context, name, maxSize);
    }

    /**
     * Only builds the path under getCacheDir(); nothing is created on disk here.
     */
    static File cacheDirectory(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
