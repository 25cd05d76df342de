/*
 * An abstract API client that serves Retrofit service proxies both through its own getService and
 * through the SyncClient get entry point. Every service is created from the retrofit field of
 * BaseApiClient, which must be set (the error message names setBaseUrl) before any service is
 * requested. Per-user caching is keyed by the subclass's auth token.
 */
package network;

import api.BaseApiClient;

import app.http.CacheConfigurator;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import sync.SyncClient;

/**
 * An API client whose services are created on the base URL last set, for the user whose auth
 * token getAuthToken gives.
 */
public abstract class BaseApiFactory extends BaseApiClient implements SyncClient {

    protected BaseApiFactory(OkHttpClient httpClient, CallAdapter.Factory adapterFactory, Converter.Factory converterFactory, CacheConfigurator networkConfigurator) {
        super(httpClient, adapterFactory, converterFactory, networkConfigurator);
    }

    protected abstract String getAuthToken();

    /** The user's services are cached under the user's auth token. */
    @Override
    protected String getUserCacheKey() {
        return getAuthToken();
    }

    /** The services come from the base URL set last; nothing to set up before. */
    @Override
    public void init() {
    }

    @Override
    public <T> T get(Class<T> serviceClass) {
        return getService(serviceClass);
    }

    public <T> T getService(Class<T> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        // The field is read once into a local, so the null check and the create call see the same
        // instance.
        Retrofit retrofit = this.retrofit;
        if (retrofit == null) {
            // Failing here gives a clear message instead of a NullPointerException from create.
            throw new IllegalStateException("setBaseUrl must be called before getService");
        }
        return retrofit.create(serviceClass);
    }
}
