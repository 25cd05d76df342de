/*
 * Dagger factory that supplies BearerAuthInterceptor instances: get() pulls the current account
 * and credential repositories from its two providers and passes them to createInterceptor. The
 * static create and createInterceptor methods let generated code build the factory or an
 * interceptor directly.
 */
package auth;

import dagger.internal.Factory;
import dagger.internal.Provider;

import account.AccountDetails;

import credentials.CredentialsRepository;

public final class AuthInterceptorFactory implements Factory {
  private final Provider accountsRepoProvider;
  private final Provider credentialsRepoProvider;

  public AuthInterceptorFactory(Provider accountsRepoProvider, Provider credentialsRepoProvider) {
    this.accountsRepoProvider = accountsRepoProvider;
    this.credentialsRepoProvider = credentialsRepoProvider;
  }

  public static AuthInterceptorFactory create(Provider accountsRepoProvider, Provider credentialsRepoProvider) {
    return new AuthInterceptorFactory(accountsRepoProvider, credentialsRepoProvider);
  }

  public static BearerAuthInterceptor createInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    return new BearerAuthInterceptor(accountsRepo, credentialsRepo);
  }

  @Override
  public BearerAuthInterceptor get() {
    // A new interceptor is built on every call, and the casts are needed because the providers are
    // untyped.
    return createInterceptor((AccountDetails) accountsRepoProvider.get(), (CredentialsRepository) credentialsRepoProvider.get());
  }
}
