/*
 * Static holder of the HTTP and image-loading setup that the Dagger factories call into, each
 * method checking its parameters for null first. Two methods extend a base OkHttp client through
 * newBuilder, one with a cache and bearer interceptor, the other with a cookie host interceptor.
 * copyHttpClient instead rebuilds a client from a blank builder, and the remaining methods prepare
 * an image pipeline builder and a per-account disk cache.
 */
package app.di;

import android.content.Context;

import auth.BearerAuthInterceptor;
import auth.CookieHostInterceptor;
import cache.CacheNames;
import app.http.CacheConfigurator;
import imagepipeline.PipelineConfigurator;
import network.DelegatingSocketFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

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

    public final OkHttpClient provideCachedAuthHttpClient(OkHttpClient httpClient,
      Cache httpCache, BearerAuthInterceptor authInterceptor) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(httpCache, "httpCache");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        // newBuilder keeps the base client's settings and connection pool; the interceptor is
        // appended after any existing application interceptors, and the base client itself is not
        // changed.
        return httpClient.newBuilder().cache(httpCache).addInterceptor(authInterceptor).build();
    }

    public final OkHttpClient provideAuthHttpClient(OkHttpClient httpClient, CookieHostInterceptor authInterceptor) {
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        return httpClient.newBuilder().addInterceptor(authInterceptor).build();
    }

    public final OkHttpClient copyHttpClient(OkHttpClient authHttpClient) {
        Intrinsics.checkNotNullParameter(authHttpClient, "authHttpClient");
        // Starts from a fresh builder, so only the settings copied below carry over; anything
        // else, such as the dispatcher or connection pool, takes OkHttp defaults.
        SocketFactory socketFactory = authHttpClient.socketFactory();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The copy's write timeout is at least 30 seconds
        long writeTimeoutSeconds = Math.max(TimeUnit.SECONDS.convert(authHttpClient.writeTimeoutMillis(), unit), 30);
        // For example, a 10,000 ms write timeout converts to 10 s and is raised to 30, while
        // 45,500 ms truncates to 45 s and stays. The cache and authenticator are the source
        // client's own objects, whereas the socket factory is wrapped in DelegatingSocketFactory.
        OkHttpClient.Builder builder =
          (new OkHttpClient.Builder()).socketFactory(new DelegatingSocketFactory(socketFactory)).cache(authHttpClient.cache())
            .authenticator(authHttpClient.authenticator()).readTimeout(authHttpClient.readTimeoutMillis(), unit)
            .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS).connectTimeout(authHttpClient.connectTimeoutMillis(), unit)
            .callTimeout(authHttpClient.callTimeoutMillis(), unit).retryOnConnectionFailure(authHttpClient.retryOnConnectionFailure());
        // Network and application interceptors live in separate lists, and each list is copied in
        // its original order.
        Iterator networkInterceptorIterator = authHttpClient.networkInterceptors().iterator();

        while (networkInterceptorIterator.hasNext()) {
            Interceptor interceptor = (Interceptor) networkInterceptorIterator.next();
            builder.addNetworkInterceptor(interceptor);
        }

        Iterator interceptorIterator = authHttpClient.interceptors().iterator();

        while (interceptorIterator.hasNext()) {
            Interceptor interceptor = (Interceptor) interceptorIterator.next();
            builder.addInterceptor(interceptor);
        }

        return builder.build();
    }

    public final ImagePipelineConfig.Builder newImageLoaderBuilder(Context appContext, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        ImagePipelineConfig.Builder builder = PipelineConfigurator.configure(appContext, okHttpClient);
        Intrinsics.checkNotNullExpressionValue(builder, "configure(...)");
        return builder;
    }

    public final Cache provideHttpCache(Context context, CacheConfigurator configurator,
      String accountKey) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configurator, "configurator");
        Intrinsics.checkNotNullParameter(accountKey, "accountKey");
        // The cache name comes from CacheNames.forAccount with the account key and okhttp-cache,
        // so the cache is tied to that account key.
        return CacheConfigurator.createCache(configurator, context,
          CacheNames.INSTANCE.forAccount(accountKey, "okhttp-cache"), 0L, 4, null);
    }
}
