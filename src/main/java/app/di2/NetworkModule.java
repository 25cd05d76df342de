/*
 * Holds networking bindings in a singleton object with one static CacheHelper. That helper backs
 * the cache configurator, the user agent, the HTTP cache and the cached client. OkHttp clients are
 * derived with newBuilder from a client passed in, so the input keeps its settings while the copy
 * gains a cache, an authenticator and a user-agent interceptor, or loses redirect following. The
 * remaining methods create new objects from their inputs, or without inputs in the case of Moshi.
 */
package app.di2;

import android.content.Context;

import app.cache.CacheHelper;
import app.http.CacheConfigurator;
import app.launchpad.auth.UnauthorizedAuthenticator;
import app.network.UserAgentInterceptor;
import network.NetworkStateNotifier;
import app.system.StorageImpl;

import com.squareup.moshi.Moshi;

import java.util.concurrent.Executor;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import retrofit2.Converter;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    /**
     * Created once when the class loads and shared by every method that uses it, so all of them
     * see the same helper state.
     */
    private static final CacheHelper cacheHelper = new CacheHelper();

    private NetworkModule() {

    }

    public final UnauthorizedAuthenticator provideAuthenticator(Executor executor) {
        return new UnauthorizedAuthenticator(executor);
    }

    public final String provideUserAgent(Context context) {
        return cacheHelper.getUserAgent(context);
    }


    /**
     * OkHttp consults the authenticator when a response challenges for credentials. addInterceptor
     * registers an application interceptor, which sees each call once, before redirects and
     * retries.
     */
    public final OkHttpClient provideHttpClient(OkHttpClient httpClient,
                                          Cache httpCache,
                                          UnauthorizedAuthenticator authenticator,
                                          UserAgentInterceptor userAgentInterceptor) {
        return httpClient.newBuilder()
                .cache(httpCache)
                .authenticator(authenticator)
                .addInterceptor(userAgentInterceptor)
                .build();
    }


    /**
     * Copies the given client with redirect following turned off, so 3xx responses reach the
     * caller as they arrived.
     */
    public final OkHttpClient provideNoRedirectHttpClient(OkHttpClient httpClient) {
        return httpClient.newBuilder()
                .followRedirects(false)
                .build();
    }


    public final CacheConfigurator provideCacheHelper() {
        return cacheHelper;
    }

    /**
     * Returns a new StorageImpl under the NetworkStateNotifier type.
     */
    public final NetworkStateNotifier provideNetworkStateNotifier(Context context) {
        return new StorageImpl(context);
    }

    public final Cache provideHttpCache(Context context) {
        // cache size is left to its default
        return CacheConfigurator.createCache(cacheHelper, context, "okhttp-cache", 0L, 4, null);
    }

    public final OkHttpClient provideCachedHttpClient(Cache cache) {
        return cacheHelper
                .withCache(cache)
                .build();
    }

    public final Moshi provideMoshi() {
        // Reads the static moshiHelper on the CacheHelper class, not the cacheHelper field, to
        // build a Moshi.
        return CacheHelper.moshiHelper.createMoshi();
    }

    public final Converter.Factory provideConverterFactory(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }

    public final UserAgentInterceptor provideUserAgentInterceptor(String userAgent) {
        return new UserAgentInterceptor(userAgent);
    }
}
