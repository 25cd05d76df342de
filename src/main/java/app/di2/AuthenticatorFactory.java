package app.di2;

import app.launchpad.auth.UnauthorizedAuthenticator;

import java.util.concurrent.Executor;

/**
 * Every get() creates a new UnauthorizedAuthenticator bound to whatever executor the provider
 * supplies at that moment.
 */
public final class AuthenticatorFactory implements J7.c_2<UnauthorizedAuthenticator> {
  private final J7.f_2<Executor> executorProvider;

  public AuthenticatorFactory(J7.f_2<Executor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  @Override
  public UnauthorizedAuthenticator get() {
    return provideAuthenticator(executorProvider.get());
  }

  public static AuthenticatorFactory create(J7.f_2<Executor> executorProvider) {
    return new AuthenticatorFactory(executorProvider);
  }

  public static UnauthorizedAuthenticator provideAuthenticator(Executor executor) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideAuthenticator(executor));
  }
}
