/*
 * Dagger factory that takes the base client from its provider on each get() and passes it to
 * NetworkModule for the no-redirect variant. create() returns a new factory each time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

/**
 * Takes only a base client; unlike HttpClientFactory, no cache, authenticator or interceptor is
 * passed in.
 */
public final class NoRedirectHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> httpClientProvider;

  public NoRedirectHttpClientFactory(Provider<OkHttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideNoRedirectHttpClient(httpClientProvider.get());
  }

  public static NoRedirectHttpClientFactory create(Provider<OkHttpClient> httpClientProvider) {
    return new NoRedirectHttpClientFactory(httpClientProvider);
  }

  /**
   * Static entry for component code; a null result from the module throws rather than being
   * injected.
   */
  public static OkHttpClient provideNoRedirectHttpClient(OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNoRedirectHttpClient(httpClient));
  }
}
