/*
 * OkHttp interceptor that adds the signed-in Android account's access token to outgoing requests,
 * either as a Bearer Authorization header or as a tw-auth cookie. intercept first asks
 * shouldAuthenticate whether the request qualifies, and then addAuthHeaders looks up the account
 * and token and rebuilds the request. Subclasses choose the header style through usesBearerToken
 * and useCookieFallback, and can narrow which URLs are covered by overriding isAuthenticatedUrl.
 */
package auth;

import android.accounts.Account;

import account.AccountDetails;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import credentials.CredentialsRepository;

import java.io.IOException;

import timber.log.Timber;

public abstract class BaseAuthInterceptor implements Interceptor {

  private final AccountDetails accountsRepo;
  private final CredentialsRepository credentialsRepo;

  protected BaseAuthInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    this.accountsRepo = accountsRepo;
    this.credentialsRepo = credentialsRepo;
  }

  /**
   * Any exception from the repository is logged and turned into null, so a failed lookup sends the
   * request without auth rather than failing it.
   */
  private String getCredential(Account account, String credentialType) {
    try {
      return this.credentialsRepo.getCredential(account, credentialType);
    } catch (Exception e) {
      Timber.e(e, "Error while retrieving credential of type '%s'", credentialType);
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

  protected boolean isAuthenticatedUrl(HttpUrl url) {
    return true;
  }

  private boolean shouldAuthenticate(Request request) {
    HttpUrl url = request.url();

    // Only urls accepted by both isHttps() and isAuthenticatedUrl get auth headers.
    if (!url.isHttps() || !isAuthenticatedUrl(url)) {
      return false;
    }

    // Headers already set by the caller are never overwritten: in Bearer mode only an existing
    // Authorization header skips auth, while in cookie mode an existing Cookie or Authorization
    // header does.
    if (usesBearerToken()) {
      return request.header("Authorization") == null;
    } else {
      return (request.header("Cookie") == null) && (request.header("Authorization") == null);
    }
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    if (shouldAuthenticate(request)) {
      request = addAuthHeaders(request);
    }
    return chain.proceed(request);
  }

  Request addAuthHeaders(Request request) {
    Account account = this.accountsRepo.getAndroidAccount();
    // With no signed-in account the request goes out unchanged.
    if (account == null) {
      return request;
    }

    if (usesBearerToken()) {
      String authHeader = getBearerToken(account);
      if (authHeader != null) {
        // Setting Authorization also strips any Cookie header, and the cookie branch below strips
        // Authorization, so only one of the two auth styles is sent from here.
        return request.newBuilder()
            .header("Authorization", authHeader)
            .removeHeader("Cookie")
            .build();
      }
      if (!useCookieFallback()) {
        return request;
      }
    }

    String cookieHeader = getCookieHeader(account);
    if (cookieHeader != null) {
      return request.newBuilder()
          .header("Cookie", cookieHeader)
          .removeHeader("Authorization")
          .build();
    }

    return request;
  }
}
