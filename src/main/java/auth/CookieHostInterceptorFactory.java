package auth;

import J7.c_2;
import J7.f_2;

import account.AccountDetails;

import credentials.CredentialsRepository;

/**
 * Each get() builds a new CookieHostInterceptor from the two providers.
 */
public final class CookieHostInterceptorFactory implements c_2 {
  private final f_2 accountsRepoProvider;
  private final f_2 credentialsRepoProvider;

  public CookieHostInterceptorFactory(f_2 accountsRepoProvider, f_2 credentialsRepoProvider) {
    this.accountsRepoProvider = accountsRepoProvider;
    this.credentialsRepoProvider = credentialsRepoProvider;
  }

  public static CookieHostInterceptorFactory create(f_2 accountsRepoProvider, f_2 credentialsRepoProvider) {
    return new CookieHostInterceptorFactory(accountsRepoProvider, credentialsRepoProvider);
  }

  /**
   * Provider values are cast unchecked, so a provider of the wrong type fails with
   * ClassCastException before construction.
   */
  public static CookieHostInterceptor createInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    return new CookieHostInterceptor(accountsRepo, credentialsRepo);
  }

  @Override
  public CookieHostInterceptor get() {
    return createInterceptor((AccountDetails) accountsRepoProvider.get(), (CredentialsRepository) credentialsRepoProvider.get());
  }
}
