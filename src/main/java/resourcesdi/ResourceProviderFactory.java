/*
 * Dagger factory with no cache of its own: each get builds a new ResourceProvider, so every call
 * returns a distinct instance.
 */
package resourcesdi;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import resources.ResourceProvider;

public final class ResourceProviderFactory implements Factory<ResourceProvider> {
    private final Provider<Context> contextProvider;

    public ResourceProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourceProvider get() {
        // The Context is read from its provider on each call rather than at construction, so the
        // provider's scoping decides which Context is used.
        return new ResourceProvider(contextProvider.get());
    }

    public static ResourceProviderFactory create(Provider<Context> contextProvider) {
        return new ResourceProviderFactory(contextProvider);
    }
}
