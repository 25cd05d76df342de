/*
 * Wraps one SecondaryCache; clear takes no account key and empties the cache through the cache's
 * own clear.
 */
package logoutdata;

import caching.SecondaryCache;

/**
 * The data dropped on logout: the secondary caches (session auth results and the like) of the
 * account that leaves.
 */
public class LogoutRepository {
    private final SecondaryCache secondaryCache;

    public LogoutRepository(SecondaryCache secondaryCache) {
        this.secondaryCache = secondaryCache;
    }

    public void clear() {
        secondaryCache.clear();
    }
}
