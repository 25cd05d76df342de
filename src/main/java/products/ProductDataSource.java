/*
 * Holds a data request processor and its lifecycle manager; the class keeps both references and
 * declares no methods.
 */
package products;

import app.request.DataRequestLifecycleManager;
import com.zalvalin.data.repository.request.DataRequestProcessor;

/**
 * The source of the products' cached data, on the app's data request processor.
 */
public final class ProductDataSource {
    private final DataRequestProcessor processor;
    private final DataRequestLifecycleManager lifecycleManager;

    public ProductDataSource(DataRequestProcessor processor, DataRequestLifecycleManager lifecycleManager) {
        this.processor = processor;
        this.lifecycleManager = lifecycleManager;
    }
}
