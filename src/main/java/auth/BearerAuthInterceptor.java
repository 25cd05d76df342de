/*
 * Interceptor variant that always authenticates with a Bearer Authorization header;
 * usesBearerToken is final, so subclasses keep that mode and can only change which URLs are
 * covered.
 */
package auth;

import account.AccountDetails;

import credentials.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

public class BearerAuthInterceptor extends BaseAuthInterceptor {
  protected BearerAuthInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    super(accountsRepo, credentialsRepo);
    Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
    Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
  }

  @Override
  protected final boolean usesBearerToken() {
    return true;
  }
}
