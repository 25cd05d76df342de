package app.di;

import android.content.Context;

import auth.BearerAuthInterceptor;
import auth.CookieHostInterceptor;
import cache.CacheNames;
import cacheconfig.CacheConfigurator;
import imagepipeline.PipelineConfigurator;
import network.DelegatingSocketFactory;
import pipelineconfig.PipelineConfig;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpModule {
    public static final HttpModule INSTANCE = new HttpModule();

    private HttpModule() {
    }

    /**
     * Returns a new client built from httpClient with the cache and bearer interceptor added;
     * httpClient itself stays unchanged.
     */
    public final OkHttpClient provideCachedAuthHttpClient(OkHttpClient httpClient,
      Cache httpCache, BearerAuthInterceptor authInterceptor) {
        Intrinsics.e(httpClient, "httpClient");
        Intrinsics.e(httpCache, "httpCache");
        Intrinsics.e(authInterceptor, "authInterceptor");
        return httpClient.newBuilder().cache(httpCache).a(authInterceptor).build();
    }

    /**
     * Same pattern with the cookie host interceptor and no cache.
     */
    public final OkHttpClient provideAuthHttpClient(OkHttpClient httpClient, CookieHostInterceptor authInterceptor) {
        Intrinsics.e(httpClient, "httpClient");
        Intrinsics.e(authInterceptor, "authInterceptor");
        return httpClient.newBuilder().a(authInterceptor).build();
    }

    /**
     * Rebuilds the client on a fresh builder, carrying over its settings, cache and both
     * interceptor lists, with the socket factory wrapped in DelegatingSocketFactory.
     */
    public final OkHttpClient copyHttpClient(OkHttpClient authHttpClient) {
        Intrinsics.e(authHttpClient, "authHttpClient");
        SocketFactory socketFactory = authHttpClient.socketFactory();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The copy's write timeout is at least 30 seconds
        long max = Math.max(TimeUnit.SECONDS.convert(authHttpClient.U(), unit), (long) 30);
        OkHttpClient.Builder builder =
          (new OkHttpClient.Builder()).socketFactory(new DelegatingSocketFactory(socketFactory)).cache(authHttpClient.cache())
            .c(authHttpClient.i()).M(authHttpClient.O(), unit)
            .P(max, TimeUnit.SECONDS).g(authHttpClient.o(), unit)
            .f(authHttpClient.k(), unit).N(authHttpClient.P());
        // Each list is copied in its original order, since interceptors run in list order.
        Iterator interceptorIterator = authHttpClient.F().iterator();

        Iterator otherInterceptorIterator;
        while (interceptorIterator.hasNext()) {
            Interceptor interceptor = (Interceptor) interceptorIterator.next();
            builder.b(interceptor);
        }

        otherInterceptorIterator = authHttpClient.C().iterator();

        while (otherInterceptorIterator.hasNext()) {
            Interceptor interceptor = (Interceptor) otherInterceptorIterator.next();
            builder.a(interceptor);
        }

        return builder.build();
    }

    public final PipelineConfig.Builder newImageLoaderBuilder(Context appContext, OkHttpClient okHttpClient) {
        Intrinsics.e(appContext, "appContext");
        Intrinsics.e(okHttpClient, "okHttpClient");
        PipelineConfig.Builder builder = PipelineConfigurator.newBuilder(appContext, okHttpClient);
        Intrinsics.d(builder, "newBuilder(...)");
        return builder;
    }

    public final Cache provideHttpCache(Context context, CacheConfigurator configurator,
      String accountKey) {
        Intrinsics.e(context, "context");
        Intrinsics.e(configurator, "configurator");
        Intrinsics.e(accountKey, "accountKey");
        // The cache name is derived from the account key, so each key gets its own HTTP cache.
        return CacheConfigurator.createCache$default(configurator, context,
          CacheNames.INSTANCE.forAccount(accountKey, "okhttp-cache"), 0L, 4, null);
    }
}
