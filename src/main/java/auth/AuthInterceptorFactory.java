package auth;

import J7.c_2;
import J7.f_2;

import account.AccountDetails;

import credentials.CredentialsRepository;

/**
 * Each get() builds a new BearerAuthInterceptor from the two providers.
 */
public final class AuthInterceptorFactory implements c_2 {
  private final f_2 accountsRepoProvider;
  private final f_2 credentialsRepoProvider;

  public AuthInterceptorFactory(f_2 accountsRepoProvider, f_2 credentialsRepoProvider) {
    this.accountsRepoProvider = accountsRepoProvider;
    this.credentialsRepoProvider = credentialsRepoProvider;
  }

  public static AuthInterceptorFactory create(f_2 accountsRepoProvider, f_2 credentialsRepoProvider) {
    return new AuthInterceptorFactory(accountsRepoProvider, credentialsRepoProvider);
  }

  /**
   * Provider values are cast unchecked, so a provider of the wrong type fails with
   * ClassCastException before construction.
   */
  public static BearerAuthInterceptor createInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    return new BearerAuthInterceptor(accountsRepo, credentialsRepo);
  }

  @Override
  public BearerAuthInterceptor get() {
    return createInterceptor((AccountDetails) accountsRepoProvider.get(), (CredentialsRepository) credentialsRepoProvider.get());
  }
}
