/*
 * Builds per-account cache names by joining key and name with an underscore: key a1 and name notes
 * give a1_notes.
 */
package cache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names of per-account caches: "<accountKey>_<name>".
 */
public final class CacheNames {
    /**
     * A single shared object, reached from Java as CacheNames.INSTANCE.
     */
    public static final CacheNames INSTANCE = new CacheNames();

    private CacheNames() {
    }

    public final String forAccount(String accountKey, String name) {
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        Intrinsics.checkNotNullParameter(name, "name");
        return accountKey + "_" + name;
    }
}
