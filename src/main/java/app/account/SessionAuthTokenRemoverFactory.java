/*
 * Dagger factory for SessionAuthTokenRemover. get() reads the request processor, secondary cache
 * and token provider from its three providers, casts them and builds a new remover through
 * newInstance. If a provider returns null, construction of the remover fails.
 */
package app.account;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import caching.SecondaryCache;
import app.launchpad.network.AccessTokenProvider;

public final class SessionAuthTokenRemoverFactory implements Factory {
    /**
     * These are raw providers, so a value of the wrong type fails with ClassCastException in
     * get().
     */
    private final Provider processorProvider;
    private final Provider secondaryCacheProvider;
    private final Provider apiDelegateProvider;

    public SessionAuthTokenRemoverFactory(Provider processorProvider, Provider secondaryCacheProvider, Provider apiDelegateProvider) {
        this.processorProvider = processorProvider;
        this.secondaryCacheProvider = secondaryCacheProvider;
        this.apiDelegateProvider = apiDelegateProvider;
    }

    public static SessionAuthTokenRemoverFactory create(Provider processorProvider, Provider secondaryCacheProvider, Provider apiDelegateProvider) {
        return new SessionAuthTokenRemoverFactory(processorProvider, secondaryCacheProvider, apiDelegateProvider);
    }

    /**
     * Builds directly from values; the argument order matches the remover constructor.
     */
    public static SessionAuthTokenRemover newInstance(DataRequestProcessor dataRequestProcessor, SecondaryCache secondaryCache, AccessTokenProvider accessTokenProvider) {
        return new SessionAuthTokenRemover(dataRequestProcessor, secondaryCache, accessTokenProvider);
    }

    @Override // Provider
    public SessionAuthTokenRemover get() {
        return newInstance((DataRequestProcessor) this.processorProvider.get(), (SecondaryCache) this.secondaryCacheProvider.get(), (AccessTokenProvider) this.apiDelegateProvider.get());
    }
}
