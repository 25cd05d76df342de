/*
 * Derives the main OkHttpClient from a base client supplied by another binding. get() resolves the
 * base client, the Cache, the UnauthorizedAuthenticator and the UserAgentInterceptor.
 * NetworkModule then copies the base client's builder, adds the cache, the authenticator and the
 * interceptor, and builds a new client. The base client is left unchanged, so both clients can
 * exist in the graph with different settings.
 */
package app.di2;

import app.launchpad.auth.UnauthorizedAuthenticator;
import app.network.UserAgentInterceptor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.Cache;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Base client whose settings are copied into the result; the result does not replace it.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Cache> httpCacheProvider;

  private final Provider<UnauthorizedAuthenticator> authenticatorProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  public HttpClientFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<Cache> httpCacheProvider, Provider<UnauthorizedAuthenticator> authenticatorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are read on every call, so each get() builds a new client from whatever
    // they return.
    return provideHttpClient(httpClientProvider.get(), httpCacheProvider.get(), authenticatorProvider.get(), userAgentInterceptorProvider.get());
  }

  public static HttpClientFactory create(Provider<OkHttpClient> httpClientProvider,
      Provider<Cache> httpCacheProvider, Provider<UnauthorizedAuthenticator> authenticatorProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider) {
    return new HttpClientFactory(httpClientProvider, httpCacheProvider, authenticatorProvider, userAgentInterceptorProvider);
  }

  /**
   * Static form for callers that already hold the four inputs; the result is null-checked.
   */
  public static OkHttpClient provideHttpClient(OkHttpClient httpClient, Cache httpCache,
      UnauthorizedAuthenticator authenticator, UserAgentInterceptor userAgentInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(httpClient, httpCache, authenticator, userAgentInterceptor));
  }
}
