/*
 * Dagger factory for the per-account OkHttp cache, delegating to HttpModule.provideHttpCache with
 * the context, cache configurator and account key from its providers. Each get calls the module
 * again; this factory holds no cached result of its own.
 */
package app.di;

import android.content.Context;

import app.http.CacheConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.Cache;

public final class HttpCacheFactory implements Factory {
    private final Provider contextProvider;
    private final Provider configuratorProvider;
    private final Provider accountKeyProvider;

    public HttpCacheFactory(Provider contextProvider, Provider configuratorProvider,
      Provider accountKeyProvider) {
        this.contextProvider = contextProvider;
        this.configuratorProvider = configuratorProvider;
        this.accountKeyProvider = accountKeyProvider;
    }

    public static HttpCacheFactory create(Provider contextProvider, Provider configuratorProvider,
      Provider accountKeyProvider) {
        return new HttpCacheFactory(contextProvider, configuratorProvider, accountKeyProvider);
    }

    public static Cache provideHttpCache(Context context, CacheConfigurator configurator, String accountKey) {
        return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideHttpCache(context, configurator, accountKey));
    }

    @Override
    public Cache get() {
        // The account key is the third provider; it selects the okhttp-cache name through
        // CacheNames.forAccount.
        return provideHttpCache((Context) contextProvider.get(), (CacheConfigurator) configuratorProvider.get(),
          (String) accountKeyProvider.get());
    }
}
