package auth;

import android.accounts.Account;

import account.AccountDetails;

import ca.B_2;
import ca.D_2;
import ca.v_2;
import ca.w_2;

import credentials.CredentialsRepository;

import xa.a_2;

public abstract class BaseAuthInterceptor implements w_2 {

  private final AccountDetails accountsRepo;
  private final CredentialsRepository credentialsRepo;

  protected BaseAuthInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    this.accountsRepo = accountsRepo;
    this.credentialsRepo = credentialsRepo;
  }

  /**
   * Any repository exception is logged and turned into null, so a failed lookup is treated like a
   * missing credential.
   */
  private String getCredential(Account account, String credentialType) {
    try {
      return this.credentialsRepo.getCredential(account, credentialType);
    } catch (Exception e) {
      a_2.k(e, "Error while retrieving credential of type '%s'", new Object[]{credentialType});
    }
    return null;
  }

  private String getBearerToken(Account account) {
    String accessToken = getCredential(account, "com.zalvalin.access_token");
    if (accessToken != null) {
      return AppLoginUrls.bearerHeaderValue(accessToken);
    }
    return null;
  }

  private String getCookieHeader(Account account) {
    // The cookie carries the same access-token credential as the bearer header, only under a
    // different header.
    String accessToken = getCredential(account, "com.zalvalin.access_token");
    if (accessToken != null) {
      return "tw-auth=" + accessToken;
    }
    return null;
  }

  protected abstract boolean usesBearerToken();

  protected boolean useCookieFallback() {
    return false;
  }

  protected boolean isAuthenticatedUrl(v_2 url) {
    return true;
  }

  private boolean shouldAuthenticate(B_2 request) {
    v_2 url = request.k();

    // Only urls accepted by both j() and isAuthenticatedUrl get auth headers.
    if (!url.j() || !isAuthenticatedUrl(url)) {
      return false;
    }

    // Headers set by the caller are never overwritten: bearer mode backs off on Authorization,
    // cookie mode on either header.
    if (usesBearerToken()) {
      return request.d("Authorization") == null;
    } else {
      return (request.d("Cookie") == null) && (request.d("Authorization") == null);
    }
  }

  @Override
  public D_2 a(w_2.a_2 chain) {
    B_2 request = chain.e();
    if (shouldAuthenticate(request)) {
      request = addAuthHeaders(request);
    }
    return chain.b(request);
  }

  B_2 addAuthHeaders(B_2 request) {
    Account account = this.accountsRepo.getAndroidAccount();
    // With no account the request passes through unchanged.
    if (account == null) {
      return request;
    }

    if (usesBearerToken()) {
      String authHeader = getBearerToken(account);
      if (authHeader != null) {
        // Adding one auth header removes the other, so a request never carries both.
        return request.i()
            .b("Authorization", authHeader)
            .e("Cookie")
            .a();
      }
      // Without a bearer token, the cookie is tried only when useCookieFallback is overridden to
      // return true.
      if (!useCookieFallback()) {
        return request;
      }
    }

    String cookieHeader = getCookieHeader(account);
    if (cookieHeader != null) {
      return request.i()
          .b("Cookie", cookieHeader)
          .e("Authorization")
          .a();
    }

    return request;
  }
}
