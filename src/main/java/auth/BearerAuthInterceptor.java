package auth;

import account.AccountDetails;

import credentials.CredentialsRepository;

import p8.r_2;

/**
 * The final override fixes bearer mode for this class and all subclasses.
 */
public class BearerAuthInterceptor extends BaseAuthInterceptor {
  protected BearerAuthInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    super(accountsRepo, credentialsRepo);
    r_2.e(accountsRepo, "accountsRepo");
    r_2.e(credentialsRepo, "credentialsRepo");
  }

  @Override
  protected final boolean usesBearerToken() {
    return true;
  }
}
