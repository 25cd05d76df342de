/*
 * Dagger factory for LaunchpadApiClient. It stores eight untyped providers; get() resolves each
 * one, casts it to the matching constructor parameter and builds a new client. Building the client
 * also sets its base URL and binds the app-login-flow service. create() only stores the providers,
 * and newInstance() builds from dependencies the caller already holds.
 */
package app.launchpad.network;

import okhttp3.OkHttpClient;

import userlogin.UserLoginClient;

import loginflow.AppLoginFlowClient;

import app.http.CacheConfigurator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import retrofit2.Converter;

public final class LaunchpadApiClientFactory implements Factory {
    /**
     * Each field holds the provider for one constructor argument; with no type parameter, a field
     * cannot catch a wrong binding at compile time.
     */
    private final Provider appLoginFlowApiProvider;
    private final Provider userLoginApiProvider;
    private final Provider launchpadSessionAuthApiProvider;
    private final Provider authHttpClientProvider;
    private final Provider authNoRedirectHttpClientProvider;
    private final Provider adapterFactoryProvider;
    private final Provider converterFactoryProvider;
    private final Provider networkConfiguratorProvider;

    /**
     * Provider order must match the client's constructor order. Two providers yield
     * OkHttpClient, so swapping authHttpClientProvider and authNoRedirectHttpClientProvider
     * still compiles but gives the no-redirect client to the base class.
     */
    public LaunchpadApiClientFactory(Provider appLoginFlowApiProvider, Provider userLoginApiProvider, Provider launchpadSessionAuthApiProvider, Provider authHttpClientProvider, Provider authNoRedirectHttpClientProvider, Provider adapterFactoryProvider, Provider converterFactoryProvider, Provider networkConfiguratorProvider) {
        this.appLoginFlowApiProvider = appLoginFlowApiProvider;
        this.userLoginApiProvider = userLoginApiProvider;
        this.launchpadSessionAuthApiProvider = launchpadSessionAuthApiProvider;
        this.authHttpClientProvider = authHttpClientProvider;
        this.authNoRedirectHttpClientProvider = authNoRedirectHttpClientProvider;
        this.adapterFactoryProvider = adapterFactoryProvider;
        this.converterFactoryProvider = converterFactoryProvider;
        this.networkConfiguratorProvider = networkConfiguratorProvider;
    }

    public static LaunchpadApiClientFactory create(
            Provider appLoginFlowApiProvider,
            Provider userLoginApiProvider,
            Provider launchpadSessionAuthApiProvider,
            Provider authHttpClientProvider,
            Provider authNoRedirectHttpClientProvider,
            Provider adapterFactoryProvider,
            Provider converterFactoryProvider,
            Provider networkConfiguratorProvider
    ) {
        return new LaunchpadApiClientFactory(appLoginFlowApiProvider, userLoginApiProvider, launchpadSessionAuthApiProvider, authHttpClientProvider, authNoRedirectHttpClientProvider, adapterFactoryProvider, converterFactoryProvider, networkConfiguratorProvider);
    }

    /**
     * Does not use the providers at all; the argument order follows the client constructor, and
     * the constructor rejects a null argument with its parameter name.
     */
    public static LaunchpadApiClient newInstance(
            AppLoginFlowClient appLoginFlowApi,
            UserLoginClient userLoginApi,
            LaunchpadSessionAuthApi launchpadSessionAuthApi,
            OkHttpClient authHttpClient,
            OkHttpClient authNoRedirectHttpClient,
            LaunchpadAdapterFactory adapterFactory,
            Converter.Factory converterFactory,
            CacheConfigurator networkConfigurator
    ) {
        return new LaunchpadApiClient(appLoginFlowApi, userLoginApi, launchpadSessionAuthApi, authHttpClient, authNoRedirectHttpClient, adapterFactory, converterFactory, networkConfigurator);
    }

    /**
     * Every call resolves all eight providers and builds a new client, so each call also repeats
     * the base-URL setup and the app-login-flow bind inside the constructor. A wrong binding fails
     * on its cast here, and a null value fails the constructor's null check.
     */
    @Override
    public LaunchpadApiClient get() {
        return newInstance((AppLoginFlowClient) appLoginFlowApiProvider.get(), (UserLoginClient) userLoginApiProvider.get(), (LaunchpadSessionAuthApi) launchpadSessionAuthApiProvider.get(), (OkHttpClient) authHttpClientProvider.get(), (OkHttpClient) authNoRedirectHttpClientProvider.get(), (LaunchpadAdapterFactory) adapterFactoryProvider.get(), (Converter.Factory) converterFactoryProvider.get(), (CacheConfigurator) networkConfiguratorProvider.get());
    }
}
