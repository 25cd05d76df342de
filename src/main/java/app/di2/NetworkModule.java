package app.di2;

import android.content.Context;

import app.cache.CacheHelper;
import app.http.CacheConfigurator;
import app.launchpad.auth.UnauthorizedAuthenticator;
import app.network.UserAgentInterceptor;
import app.system.NetworkStateNotifier;
import app.system.StorageImpl;

import com.squareup.moshi.Moshi;

import java.util.concurrent.Executor;

public final class NetworkModule {
    public static final NetworkModule INSTANCE = new NetworkModule();

    /**
     * There is one static instance per process, and the user agent, HTTP cache, cached client and
     * CacheConfigurator binding all use it.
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
     * The result is derived from the injected httpClient, not from cacheHelper as in
     * provideCachedHttpClient.
     */
    public final ca.z_2 provideHttpClient(ca.z_2 httpClient,
                                          ca.c_2 httpCache,
                                          UnauthorizedAuthenticator authenticator,
                                          UserAgentInterceptor userAgentInterceptor) {
        return httpClient.G()
                .e(httpCache)
                .c(authenticator)
                .a(userAgentInterceptor)
                .d();
    }


    public final ca.z_2 provideHttpClientNoCache(ca.z_2 httpClient) {
        return httpClient.G()
                .h(false)
                .d();
    }


    public final CacheConfigurator provideCacheHelper() {
        return cacheHelper;
    }

    public final NetworkStateNotifier provideStorage(Context context) {
        return new StorageImpl(context);
    }

    public final ca.c_2 provideHttpCache(Context context) {
        // cache size is left to its default
        return CacheConfigurator.createCache(cacheHelper, context, "okhttp-cache", 0L, 4, null);
    }

    /**
     * Starts from the shared cacheHelper, not an injected client; the authenticator and
     * interceptor given to provideHttpClient are not passed here.
     */
    public final ca.z_2 provideCachedHttpClient(ca.c_2 cache) {
        return cacheHelper
                .withCache(cache)
                .d();
    }

    /**
     * Uses the static moshiHelper on CacheHelper, not the cacheHelper field.
     */
    public final Moshi provideMoshi() {
        return CacheHelper.moshiHelper.createMoshi();
    }

    public final ua.k_2.a_2 provideConverterFactory(Moshi moshi) {
        va.a_2 converterFactory = va.a_2.f(moshi);
        return converterFactory;
    }

    public final UserAgentInterceptor provideUserAgentInterceptor(String userAgent) {
        return new UserAgentInterceptor(userAgent);
    }
}
