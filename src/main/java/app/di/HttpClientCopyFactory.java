/*
 * Dagger factory that rebuilds a given OkHttp client through HttpModule.copyHttpClient on each
 * get, yielding a new client with a wrapped socket factory and a write timeout of at least 30
 * seconds.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;

public final class HttpClientCopyFactory implements Factory {
    private final Provider httpClientProvider;

    public HttpClientCopyFactory(Provider httpClientProvider) {
        this.httpClientProvider = httpClientProvider;
    }

    public static HttpClientCopyFactory create(Provider httpClientProvider) {
        return new HttpClientCopyFactory(httpClientProvider);
    }

    public static OkHttpClient provideCopiedHttpClient(OkHttpClient authHttpClient) {
        return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.copyHttpClient(authHttpClient));
    }

    @Override
    public OkHttpClient get() {
        return provideCopiedHttpClient((OkHttpClient) httpClientProvider.get());
    }
}
