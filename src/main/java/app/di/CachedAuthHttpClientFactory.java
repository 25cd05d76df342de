/*
 * Dagger factory producing an OkHttp client that adds an HTTP cache and the bearer auth
 * interceptor to a base client, through HttpModule.provideCachedAuthHttpClient. Each get pulls all
 * three inputs from providers and builds a new client, and newBuilder leaves the base client
 * unchanged.
 */
package app.di;

import auth.BearerAuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class CachedAuthHttpClientFactory implements Factory {
    private final Provider clientProvider;
    private final Provider cacheProvider;
    private final Provider interceptorProvider;

    public CachedAuthHttpClientFactory(Provider clientProvider, Provider cacheProvider,
      Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static OkHttpClient provideCachedAuthHttpClient(OkHttpClient client, Cache cache, BearerAuthInterceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideCachedAuthHttpClient(client, cache,
            interceptor));
    }

    public static CachedAuthHttpClientFactory create(Provider clientProvider, Provider cacheProvider,
       Provider interceptorProvider) {
        return new CachedAuthHttpClientFactory(clientProvider, cacheProvider, interceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // Cast order matches the constructor's provider order of client, cache and interceptor;
        // swapped providers fail here with ClassCastException.
        return provideCachedAuthHttpClient((OkHttpClient) clientProvider.get(),
            (Cache) cacheProvider.get(),
          (BearerAuthInterceptor) interceptorProvider.get());
    }
}
