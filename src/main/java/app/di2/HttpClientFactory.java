package app.di2;

import app.launchpad.auth.UnauthorizedAuthenticator;
import app.network.UserAgentInterceptor;

/**
 * All four providers are read on every get(), left to right, before NetworkModule derives the
 * client. A throwing provider stops the build before the later providers are read.
 */
public final class HttpClientFactory implements J7.c_2<ca.z_2> {
  private final J7.f_2<ca.z_2> httpClientProvider;

  private final J7.f_2<ca.c_2> httpCacheProvider;

  private final J7.f_2<UnauthorizedAuthenticator> authenticatorProvider;

  private final J7.f_2<UserAgentInterceptor> userAgentInterceptorProvider;

  public HttpClientFactory(J7.f_2<ca.z_2> httpClientProvider,
      J7.f_2<ca.c_2> httpCacheProvider, J7.f_2<UnauthorizedAuthenticator> authenticatorProvider,
      J7.f_2<UserAgentInterceptor> userAgentInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.httpCacheProvider = httpCacheProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
  }

  @Override
  public ca.z_2 get() {
    return provideHttpClient(httpClientProvider.get(), httpCacheProvider.get(), authenticatorProvider.get(), userAgentInterceptorProvider.get());
  }

  public static HttpClientFactory create(J7.f_2<ca.z_2> httpClientProvider,
      J7.f_2<ca.c_2> httpCacheProvider, J7.f_2<UnauthorizedAuthenticator> authenticatorProvider,
      J7.f_2<UserAgentInterceptor> userAgentInterceptorProvider) {
    return new HttpClientFactory(httpClientProvider, httpCacheProvider, authenticatorProvider, userAgentInterceptorProvider);
  }

  public static ca.z_2 provideHttpClient(ca.z_2 httpClient, ca.c_2 httpCache,
      UnauthorizedAuthenticator authenticator, UserAgentInterceptor userAgentInterceptor) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideHttpClient(httpClient, httpCache, authenticator, userAgentInterceptor));
  }
}
