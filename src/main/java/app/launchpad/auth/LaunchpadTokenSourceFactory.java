/*
 * Dagger factory that builds a LaunchpadTokenSource from four providers. get() pulls one value
 * from each provider on every call and passes them to createLaunchpadTokenSource, so each get()
 * yields a new source; whether the dependencies themselves are shared depends on their providers.
 * newInstance wraps providers into a factory, and createLaunchpadTokenSource builds a source
 * straight from ready values.
 */
package app.launchpad.auth;

import app.launchpad.convert.ResultConverter;
import app.login.api.AppLoginFlowApi;
import app.product.ProductBytesSource;

import com.zalvalin.data.repository.request.DataRequestProcessor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchpadTokenSourceFactory implements Factory<LaunchpadTokenSource> {
    private final Provider<DataRequestProcessor> processorProvider;
    private final Provider<ProductBytesSource> clientIdRepoProvider;
    private final Provider<AppLoginFlowApi> appLoginFlowApiProvider;
    private final Provider<ResultConverter> launchpadConverterProvider;

    /**
     * Providers are only stored here; nothing is resolved until get().
     */
    public LaunchpadTokenSourceFactory(Provider<DataRequestProcessor> processorProvider, Provider<ProductBytesSource> clientIdRepoProvider, Provider<AppLoginFlowApi> appLoginFlowApiProvider, Provider<ResultConverter> launchpadConverterProvider) {
        this.processorProvider = processorProvider;
        this.clientIdRepoProvider = clientIdRepoProvider;
        this.appLoginFlowApiProvider = appLoginFlowApiProvider;
        this.launchpadConverterProvider = launchpadConverterProvider;
    }

    @Override
    public LaunchpadTokenSource get() {
        // Providers are read in order: processor, client-id repository, login API, converter; a
        // null value fails the source's constructor checks.
        return createLaunchpadTokenSource(this.processorProvider.get(), this.clientIdRepoProvider.get(), this.appLoginFlowApiProvider.get(), this.launchpadConverterProvider.get());
    }

    public static LaunchpadTokenSourceFactory newInstance(Provider<DataRequestProcessor> processorProvider, Provider<ProductBytesSource> clientIdRepoProvider, Provider<AppLoginFlowApi> appLoginFlowApiProvider, Provider<ResultConverter> launchpadConverterProvider) {
        return new LaunchpadTokenSourceFactory(processorProvider, clientIdRepoProvider, appLoginFlowApiProvider, launchpadConverterProvider);
    }

    /**
     * Direct construction, skipping providers; the source's constructor still rejects null
     * arguments.
     */
    public static LaunchpadTokenSource createLaunchpadTokenSource(DataRequestProcessor processor, ProductBytesSource clientIdRepo, AppLoginFlowApi appLoginFlowApi, ResultConverter launchpadConverter) {
        return new LaunchpadTokenSource(processor, clientIdRepo, appLoginFlowApi, launchpadConverter);
    }
}
