package app.di2;

import account.AccountController;
import app.session.ActiveAccountRepository;

/**
 * Returns the provided ActiveAccountRepository unchanged, typed as AccountController; create()
 * makes a new factory each call.
 */
public final class RepositoryFactory implements J7.c_2<AccountController> {
  private final J7.f_2<ActiveAccountRepository> repoProvider;

  public RepositoryFactory(J7.f_2<ActiveAccountRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public AccountController get() {
    return provideRepository(repoProvider.get());
  }

  public static RepositoryFactory create(J7.f_2<ActiveAccountRepository> repoProvider) {
    return new RepositoryFactory(repoProvider);
  }

  public static AccountController provideRepository(ActiveAccountRepository repo) {
    return J7.e_2.d(AccountModule.INSTANCE.provideRepository(repo));
  }
}
