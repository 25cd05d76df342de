package app.di2;

/**
 * Takes only a base client; unlike HttpClientFactory, no cache, authenticator or interceptor is
 * passed in.
 */
public final class HttpClientNoCacheFactory implements J7.c_2<ca.z_2> {
  private final J7.f_2<ca.z_2> httpClientProvider;

  public HttpClientNoCacheFactory(J7.f_2<ca.z_2> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ca.z_2 get() {
    return provideHttpClientNoCache(httpClientProvider.get());
  }

  public static HttpClientNoCacheFactory create(J7.f_2<ca.z_2> httpClientProvider) {
    return new HttpClientNoCacheFactory(httpClientProvider);
  }

  public static ca.z_2 provideHttpClientNoCache(ca.z_2 httpClient) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideHttpClientNoCache(httpClient));
  }
}
