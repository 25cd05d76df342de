package app.di2;

import android.content.Context;

/**
 * The user agent string is computed by the shared static cacheHelper from the given Context on
 * each get().
 */
public final class UserAgentFactory implements J7.c_2<String> {
  private final J7.f_2<Context> contextProvider;

  public UserAgentFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(contextProvider.get());
  }

  public static UserAgentFactory create(J7.f_2<Context> contextProvider) {
    return new UserAgentFactory(contextProvider);
  }

  public static String provideUserAgent(Context context) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideUserAgent(context));
  }
}
