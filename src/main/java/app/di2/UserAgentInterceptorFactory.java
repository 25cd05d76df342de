package app.di2;

import app.network.UserAgentInterceptor;

/**
 * Reads the user agent provider on every get() and wraps that string in a new UserAgentInterceptor
 * built by NetworkModule.
 */
public final class UserAgentInterceptorFactory implements J7.c_2<UserAgentInterceptor> {
  private final J7.f_2<String> userAgentProvider;

  public UserAgentInterceptorFactory(J7.f_2<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideUserAgentInterceptor(userAgentProvider.get());
  }

  public static UserAgentInterceptorFactory create(J7.f_2<String> userAgentProvider) {
    return new UserAgentInterceptorFactory(userAgentProvider);
  }

  public static UserAgentInterceptor provideUserAgentInterceptor(String userAgent) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideUserAgentInterceptor(userAgent));
  }
}
