package app.di2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Takes only a base client; unlike HttpClientFactory, no cache, authenticator or interceptor is
 * passed in.
 */
public final class HttpClientNoCacheFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> httpClientProvider;

  public HttpClientNoCacheFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClientNoCache(httpClientProvider.get());
  }

  public static HttpClientNoCacheFactory create(Provider<OkHttpClient> httpClientProvider) {
    return new HttpClientNoCacheFactory(httpClientProvider);
  }

  public static OkHttpClient provideHttpClientNoCache(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClientNoCache(httpClient));
  }
}
