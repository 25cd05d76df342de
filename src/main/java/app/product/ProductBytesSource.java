/*
 * Releasable source that returns a product's data as a byte array, optionally with extras.
 */
package app.product;

import com.zalvalin.launchpad.entity.ProductName;

import app.registry.Releasable;

public interface ProductBytesSource extends Releasable {
    byte[] loadProductData(ProductName product, boolean includeExtras);
}
