/*
 * SAM conversion resolver that keeps a cache made by a storage manager and the resolvers passed in
 * for SAM with receiver.
 */
package app.sam;

import kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver;
import kotlin.reflect.jvm.internal.impl.storage.CacheWithNullableValues;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResolverSamConverter implements SamConversionResolver {
    private final CacheWithNullableValues cache;
    private final Iterable samWithReceiverResolvers;

    public ResolverSamConverter(StorageManager storageManager, Iterable samWithReceiverResolvers) {
        // Both arguments are checked first, so a missing one fails before any cache is created.
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        Intrinsics.checkNotNullParameter(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.samWithReceiverResolvers = samWithReceiverResolvers;
        // Each instance gets its own new cache from the given storage manager.
        this.cache = storageManager.createCacheWithNullableValues();
    }
}
