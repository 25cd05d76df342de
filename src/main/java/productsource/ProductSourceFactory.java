/*
 * A Dagger factory for ProductDataSource. Its two providers are held unresolved and queried only
 * in get(), which builds a new data source on each call from whatever processor and lifecycle
 * manager they return at that moment. create is the static entry point that matches the
 * constructor.
 */
package productsource;

import app.request.DataRequestLifecycleManager;
import com.zalvalin.data.repository.request.DataRequestProcessor;
import dagger.internal.Factory;
import dagger.internal.Provider;
import products.ProductDataSource;

/**
 * Each get() builds a ProductDataSource on the processor and its lifecycle manager.
 */
public final class ProductSourceFactory implements Factory<ProductDataSource> {
    private final Provider<DataRequestProcessor> processorProvider;
    private final Provider<DataRequestLifecycleManager> lifecycleManagerProvider;

    public ProductSourceFactory(Provider<DataRequestProcessor> processorProvider, Provider<DataRequestLifecycleManager> lifecycleManagerProvider) {
        this.processorProvider = processorProvider;
        this.lifecycleManagerProvider = lifecycleManagerProvider;
    }

    @Override
    public ProductDataSource get() {
        // Both providers are asked on every call, so whether the processor and manager are shared
        // is decided by those providers, not here.
        return new ProductDataSource(processorProvider.get(), lifecycleManagerProvider.get());
    }

    public static ProductSourceFactory create(Provider<DataRequestProcessor> processorProvider, Provider<DataRequestLifecycleManager> lifecycleManagerProvider) {
        return new ProductSourceFactory(processorProvider, lifecycleManagerProvider);
    }
}
