package auth;

import I9.q_2;

import account.AccountDetails;

import ca.v_2;

import credentials.CredentialsRepository;

import p8.r_2;

/**
 * Keeps bearer mode from its parent; only the url filter changes.
 */
public final class CookieHostInterceptor extends BearerAuthInterceptor {
  public CookieHostInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    super(accountsRepo, credentialsRepo);
    r_2.e(accountsRepo, "accountsRepo");
    r_2.e(credentialsRepo, "credentialsRepo");
  }

  @Override
  public boolean isAuthenticatedUrl(v_2 url) {
    r_2.e(url, "url");
    String host = url.i();
    // Hosts matched by q_2.O against "amazonaws.com" are skipped and sent without auth headers.
    return !q_2.O(host, "amazonaws.com", false, 2, null);
  }
}
