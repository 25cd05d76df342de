package auth;

import android.net.Uri;

import com.zalvalin.launchpad.entity.ProductName;

import I9.d_2;

import java.util.Arrays;
import java.util.Locale;

import p8.O_2;
import p8.r_2;

import xa.a_2;

public final class AppLoginUrls {

  public static final AppLoginUrls INSTANCE = new AppLoginUrls();

  private AppLoginUrls() {
  }

  /**
   * Returns the string to use as the value for the authorization header (Bearer auth)
   */
  public static final String bearerHeaderValue(String token) {
    O_2 platform = O_2.a;
    // Locale.US keeps the output independent of device locale; token "abc" gives "Bearer abc".
    String format = String.format(Locale.US, "Bearer %s", Arrays.copyOf(new Object[]{token}, 1));
    r_2.d(format, "format(...)");
    return format;
  }

  /**
   * Matching is exact and case-sensitive: only "server_error" and "invalid_scope" pass through,
   * anything else is logged and becomes "unknown".
   */
  public static final String mapErrorType(String errorTypeParam) {
    r_2.e(errorTypeParam, "errorTypeParam");

    if (r_2.a(errorTypeParam, "server_error")) {
      return "server_error";
    }

    if (r_2.a(errorTypeParam, "invalid_scope")) {
      return "invalid_scope";
    }

    String errorTypeString = "unknown";
    a_2.a.s("App Login Flow returned unknown error of type '" + errorTypeParam + "'");
    return errorTypeString;
  }

  /**
   * Generates the initial login URL for App Login Flow.
   */
  public final String buildLoginUrl(ProductName product, boolean useStaging,
      byte[] clientId, String redirectUri, String stateParam,
      String email, String ignoreInstallations) {
    r_2.e(product, "product");
    r_2.e(clientId, "clientId");
    r_2.e(redirectUri, "redirectUri");
    r_2.e(stateParam, "stateParam");

    // useStaging changes only the host; scheme, path and parameters are the same.
    String str = useStaging ? "testers.staging.service.example" : "www.service.example";
    // Uri.Builder percent-encodes query values, so state and redirect_uri may contain reserved
    // characters.
    Uri.Builder appendQueryParameter = new Uri.Builder().scheme("https").authority(str)
        .path("launchpad/login")
        .appendQueryParameter("source", "android")
        .appendQueryParameter("product", product.getValue())
        .appendQueryParameter("client_id", new String(clientId, d_2.b))
        .appendQueryParameter("state", stateParam)
        .appendQueryParameter("redirect_uri", redirectUri);

    // Null or empty email and ignoreInstallations are left out entirely rather than sent as empty
    // parameters.
    if (email != null && email.length() != 0) {
      appendQueryParameter.appendQueryParameter("email", email);
    }

    if (ignoreInstallations != null && ignoreInstallations.length() != 0) {
      appendQueryParameter.appendQueryParameter("ignore_installations", ignoreInstallations);
    }

    Uri build = appendQueryParameter.build();
    String uri = build.toString();
    r_2.d(uri, "toString(...)");
    return uri;
  }
}
