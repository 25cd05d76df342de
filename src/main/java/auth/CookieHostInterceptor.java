/*
 * Bearer interceptor that leaves requests to hosts ending in amazonaws.com untouched and
 * authenticates every other HTTPS request as its parent does.
 */
package auth;

import kotlin.text.StringsKt;

import account.AccountDetails;

import okhttp3.HttpUrl;

import credentials.CredentialsRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CookieHostInterceptor extends BearerAuthInterceptor {
  public CookieHostInterceptor(AccountDetails accountsRepo, CredentialsRepository credentialsRepo) {
    super(accountsRepo, credentialsRepo);
    Intrinsics.checkNotNullParameter(accountsRepo, "accountsRepo");
    Intrinsics.checkNotNullParameter(credentialsRepo, "credentialsRepo");
  }

  @Override
  public boolean isAuthenticatedUrl(HttpUrl url) {
    Intrinsics.checkNotNullParameter(url, "url");
    String host = url.host();
    // Hosts matched by StringsKt.endsWith against "amazonaws.com" are skipped and sent without auth headers.
    return !StringsKt.endsWith(host, "amazonaws.com", false);
  }
}
