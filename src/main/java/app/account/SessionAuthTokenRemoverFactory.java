package app.account;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import caching.SecondaryCache;
import app.launchpad.network.AccessTokenProvider;

/**
 * Each get() builds a new remover; providers are resolved at call time.
 */
public final class SessionAuthTokenRemoverFactory implements Factory {
    private final Provider processorProvider;
    private final Provider secondaryCacheProvider;
    private final Provider apiDelegateProvider;

    public SessionAuthTokenRemoverFactory(Provider provider, Provider provider2, Provider provider3) {
        this.processorProvider = provider;
        this.secondaryCacheProvider = provider2;
        this.apiDelegateProvider = provider3;
    }

    public static SessionAuthTokenRemoverFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new SessionAuthTokenRemoverFactory(provider, provider2, provider3);
    }

    public static SessionAuthTokenRemover newInstance(DataRequestProcessor dataRequestProcessor, SecondaryCache secondaryCache, AccessTokenProvider accessTokenProvider) {
        return new SessionAuthTokenRemover(dataRequestProcessor, secondaryCache, accessTokenProvider);
    }

    @Override // Provider
    public SessionAuthTokenRemover get() {
        // Providers must be given in this order: request processor, secondary cache, access token
        // provider. Any other order makes these casts throw ClassCastException.
        return newInstance((DataRequestProcessor) this.processorProvider.get(), (SecondaryCache) this.secondaryCacheProvider.get(), (AccessTokenProvider) this.apiDelegateProvider.get());
    }
}
