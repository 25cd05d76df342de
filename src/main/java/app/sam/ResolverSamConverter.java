package app.sam;

import app.storage.Cache;
import app.storage.StorageManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResolverSamConverter implements SamConverter {
    private final Cache cache;
    private final Iterable samWithReceiverResolvers;

    public ResolverSamConverter(StorageManager storageManager, Iterable samWithReceiverResolvers) {
        Intrinsics.e(storageManager, "storageManager");
        Intrinsics.e(samWithReceiverResolvers, "samWithReceiverResolvers");
        this.samWithReceiverResolvers = samWithReceiverResolvers;
        // Each converter gets one cache, created at construction. The resolvers are kept exactly
        // as given.
        this.cache = storageManager.cache();
    }
}
