package app.account;

import J7.c_2;
import J7.f_2;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import caching.SecondaryCache;
import app.launchpad.network.AccessTokenProvider;

/**
 * Each get() builds a new remover; providers are resolved at call time.
 */
public final class SessionAuthTokenRemoverFactory implements c_2 {
    private final f_2 processorProvider;
    private final f_2 secondaryCacheProvider;
    private final f_2 apiDelegateProvider;

    public SessionAuthTokenRemoverFactory(f_2 provider, f_2 provider2, f_2 provider3) {
        this.processorProvider = provider;
        this.secondaryCacheProvider = provider2;
        this.apiDelegateProvider = provider3;
    }

    public static SessionAuthTokenRemoverFactory create(f_2 provider, f_2 provider2, f_2 provider3) {
        return new SessionAuthTokenRemoverFactory(provider, provider2, provider3);
    }

    public static SessionAuthTokenRemover newInstance(DataRequestProcessor dataRequestProcessor, SecondaryCache secondaryCache, AccessTokenProvider accessTokenProvider) {
        return new SessionAuthTokenRemover(dataRequestProcessor, secondaryCache, accessTokenProvider);
    }

    @Override // J7.f_2
    public SessionAuthTokenRemover get() {
        // Providers must be given in this order: request processor, secondary cache, access token
        // provider. Any other order makes these casts throw ClassCastException.
        return newInstance((DataRequestProcessor) this.processorProvider.get(), (SecondaryCache) this.secondaryCacheProvider.get(), (AccessTokenProvider) this.apiDelegateProvider.get());
    }
}
