/*
 * Provides the user agent string. get() takes a Context from its provider, and NetworkModule reads
 * the agent from the shared CacheHelper; a null agent makes the null check throw.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class UserAgentFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public UserAgentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(contextProvider.get());
  }

  public static UserAgentFactory create(Provider<Context> contextProvider) {
    return new UserAgentFactory(contextProvider);
  }

  public static String provideUserAgent(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserAgent(context));
  }
}
