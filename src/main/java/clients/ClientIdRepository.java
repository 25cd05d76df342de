/*
 * Answers every product-data request with the build's launchpad client id encoded as UTF-8,
 * whatever the product or extras flag. clear and release do nothing because no state is held.
 */
package clients;

import app.product.ProductBytesSource;

import com.zalvalin.desk.BuildConfig;
import com.zalvalin.launchpad.entity.ProductName;

import java.nio.charset.StandardCharsets;

/**
 * The launchpad client id of this build (BuildConfig), as bytes.
 */
public final class ClientIdRepository implements ProductBytesSource {
    @Override
    public byte[] loadProductData(ProductName product, boolean includeExtras) {
        return BuildConfig.LAUNCHPAD_CLIENT_ID.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void clear() {
    }

    @Override
    public void release() {
    }
}
