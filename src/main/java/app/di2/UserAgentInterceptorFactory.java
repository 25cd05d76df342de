/*
 * Wraps the user agent String binding in a UserAgentInterceptor. get() reads the string from its
 * provider, and NetworkModule constructs a new interceptor on every call. HttpClientFactory takes
 * this type as one of its inputs.
 */
package app.di2;

import app.network.UserAgentInterceptor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final Provider<String> userAgentProvider;

  public UserAgentInterceptorFactory(Provider<String> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return provideUserAgentInterceptor(userAgentProvider.get());
  }

  public static UserAgentInterceptorFactory create(Provider<String> userAgentProvider) {
    return new UserAgentInterceptorFactory(userAgentProvider);
  }

  /**
   * Null-checked, so a missing interceptor fails here instead of inside a client.
   */
  public static UserAgentInterceptor provideUserAgentInterceptor(String userAgent) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgentInterceptor(userAgent));
  }
}
