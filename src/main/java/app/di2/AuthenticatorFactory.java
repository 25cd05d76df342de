/*
 * Builds an UnauthorizedAuthenticator from an Executor. get() pulls the executor from its provider
 * and passes it to NetworkModule, which constructs a new authenticator on every call. A null
 * result makes the null check throw.
 */
package app.di2;

import app.launchpad.auth.UnauthorizedAuthenticator;

import java.util.concurrent.Executor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class AuthenticatorFactory implements Factory<UnauthorizedAuthenticator> {
  private final Provider<Executor> executorProvider;

  public AuthenticatorFactory(Provider<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public UnauthorizedAuthenticator get() {
    return provideAuthenticator(executorProvider.get());
  }

  public static AuthenticatorFactory create(Provider<Executor> executorProvider) {
    return new AuthenticatorFactory(executorProvider);
  }

  /**
   * Static so that a caller already holding an Executor can skip the provider; the result still
   * comes from NetworkModule and is checked for null.
   */
  public static UnauthorizedAuthenticator provideAuthenticator(Executor executor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAuthenticator(executor));
  }
}
