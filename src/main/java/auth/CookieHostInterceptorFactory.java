/*
 * Dagger factory for CookieHostInterceptor: get() reads both repository providers and hands the
 * values to createInterceptor, yielding a new interceptor on each call. The static create and
 * createInterceptor methods let generated code build the factory or an interceptor without going
 * through get().
 */
package auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import account.AccountDetails;

import credentials.CredentialsRepository;

public final class CookieHostInterceptorFactory implements Factory {
  private final Provider accountsRepoProvider;
  private final Provider credentialsRepoProvider;

  public CookieHostInterceptorFactory(Provider accountsRepoProvider, Provider credentialsRepoProvider) {
    this.accountsRepoProvider = accountsRepoProvider;
    this.credentialsRepoProvider = credentialsRepoProvider;
  }

  public static CookieHostInterceptorFactory create(Provider accountsRepoProvider, Provider credentialsRepoProvider) {
    return new CookieHostInterceptorFactory(accountsRepoProvider, credentialsRepoProvider);
  }

  public static CookieHostInterceptor createInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    return new CookieHostInterceptor(accountsRepo, credentialsRepo);
  }

  @Override
  public CookieHostInterceptor get() {
    // The providers are untyped, so their values are cast to the repository types the constructor
    // expects.
    return createInterceptor((AccountDetails) accountsRepoProvider.get(), (CredentialsRepository) credentialsRepoProvider.get());
  }
}
