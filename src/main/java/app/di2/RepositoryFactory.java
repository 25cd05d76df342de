/*
 * Exposes ActiveAccountRepository as the AccountController binding. get() reads the repository
 * from its provider, and AccountModule returns that same object, so account control goes through
 * whichever repository instance the provider supplies.
 */
package app.di2;

import account.AccountController;
import app.session.ActiveAccountRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AccountController> {
  private final Provider<ActiveAccountRepository> repoProvider;

  public RepositoryFactory(Provider<ActiveAccountRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AccountController get() {
    return provideRepository(repoProvider.get());
  }

  public static RepositoryFactory create(Provider<ActiveAccountRepository> repoProvider) {
    return new RepositoryFactory(repoProvider);
  }

  /**
   * A null-checked upcast; nothing new is built.
   */
  public static AccountController provideRepository(ActiveAccountRepository repo) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideRepository(repo));
  }
}
