/*
 * Holds the HTTP client and the adapter and converter factories once, and makes a Retrofit from
 * them for whatever base URL is set. setBaseUrl replaces the stored Retrofit, so services made
 * afterwards use the new URL, while services created earlier stay bound to the Retrofit they came
 * from. Subclasses give the user key and may override how a Retrofit is built.
 */
package api;

import app.http.CacheConfigurator;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit instances an API client binds its services with: the client's HTTP client,
 * call adapter factory and converter factory, on a base URL.
 */
public abstract class BaseApiClient {
    private final OkHttpClient httpClient;
    private final CallAdapter.Factory adapterFactory;
    private final Converter.Factory converterFactory;
    private final CacheConfigurator networkConfigurator;
    /** The Retrofit of the base URL last set; null until setBaseUrl. */
    protected Retrofit retrofit;

    protected BaseApiClient(OkHttpClient httpClient, CallAdapter.Factory adapterFactory, Converter.Factory converterFactory, CacheConfigurator networkConfigurator) {
        this.httpClient = httpClient;
        this.adapterFactory = adapterFactory;
        this.converterFactory = converterFactory;
        this.networkConfigurator = networkConfigurator;
    }

    /** The key of the user whose data this client's user-bound services load. */
    protected abstract String getUserCacheKey();

    protected CacheConfigurator getNetworkConfigurator() {
        return networkConfigurator;
    }

    public void setBaseUrl(String baseUrl) {
        // Rejects a null URL with Kotlin's null-check exception before any Retrofit is made.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.retrofit = newRetrofitFromBase(baseUrl);
    }

    /**
     * Retrofit's builder refuses, with IllegalArgumentException, a base URL whose path does not
     * end in "/".
     */
    protected Retrofit newRetrofitFromBase(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(adapterFactory)
                .addConverterFactory(converterFactory)
                .build();
    }
}
