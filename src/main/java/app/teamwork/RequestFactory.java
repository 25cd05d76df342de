/*
 * Builds request builders for a product from a force-update flag, client-secret bytes, a token and
 * a redirect URI, and can be cleared and released.
 */
package app.teamwork;

import app.product.ProductBytesSource;
import app.registry.Releasable;

import com.zalvalin.data.repository.request.RequestPlan;
import com.zalvalin.launchpad.entity.ProductName;

public interface RequestFactory extends ProductBytesSource, Releasable {
    RequestPlan.RequestBuilder createRequest(ProductName product, boolean forceUpdate, byte[] clientSecret, String token, String redirectUri);
}
