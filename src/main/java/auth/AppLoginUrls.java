/*
 * Builds the browser URL that starts the app login flow, formats access tokens as Bearer header
 * values and folds login error codes into a small fixed set. Every method is either static or
 * called on the single INSTANCE, and no state is kept between calls.
 */
package auth;

import android.net.Uri;

import com.zalvalin.launchpad.entity.ProductName;

import kotlin.text.Charsets;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AppLoginUrls {

  public static final AppLoginUrls INSTANCE = new AppLoginUrls();

  private AppLoginUrls() {
  }

  /**
   * Returns the string to use as the value for the authorization header (Bearer auth)
   */
  public static final String bearerHeaderValue(String token) {
    // Locale.US keeps the formatting fixed whatever the device locale, and a null token yields
    // "Bearer null".
    return String.format(Locale.US, "Bearer %s", token);
  }

  /**
   * Passes "server_error" and "invalid_scope" through unchanged; any other value, such as
   * "access_denied", is logged and becomes "unknown".
   */
  public static final String mapErrorType(String errorType) {
    Intrinsics.checkNotNullParameter(errorType, "errorType");

    if (Intrinsics.areEqual(errorType, "server_error")) {
      return "server_error";
    }

    if (Intrinsics.areEqual(errorType, "invalid_scope")) {
      return "invalid_scope";
    }

    Timber.d("App Login Flow returned unknown error of type '" + errorType + "'");
    return "unknown";
  }

  /**
   * Generates the initial login URL for App Login Flow.
   */
  public final String buildLoginUrl(ProductName product, boolean useStaging,
      byte[] clientId, String redirectUri, String state,
      String email, String ignoreInstallations) {
    Intrinsics.checkNotNullParameter(product, "product");
    Intrinsics.checkNotNullParameter(clientId, "clientId");
    Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
    Intrinsics.checkNotNullParameter(state, "state");

    String host = useStaging ? "testers.staging.service.example" : "www.service.example";
    // Uri.Builder adds the query parameters in this fixed order and percent-encodes them; the
    // clientId bytes are decoded as UTF-8 before being added.
    Uri.Builder builder = new Uri.Builder().scheme("https").authority(host)
        .path("launchpad/login")
        .appendQueryParameter("source", "android")
        .appendQueryParameter("product", product.getValue())
        .appendQueryParameter("client_id", new String(clientId, Charsets.UTF_8))
        .appendQueryParameter("state", state)
        .appendQueryParameter("redirect_uri", redirectUri);

    // Optional parameters are left out when null or empty, so an empty email adds no "email=" key
    // at all.
    if (email != null && email.length() != 0) {
      builder.appendQueryParameter("email", email);
    }

    if (ignoreInstallations != null && ignoreInstallations.length() != 0) {
      builder.appendQueryParameter("ignore_installations", ignoreInstallations);
    }

    return builder.build().toString();
  }
}
