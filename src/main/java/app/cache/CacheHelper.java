/*
 * Shared network set-up: one base OkHttp client with 30-second connect, read and write timeouts,
 * builders that add a cache to it, cache creation by name, the user-agent string and the app's
 * Moshi. Clients from withCache come from newBuilder, so they share the base client's connection
 * pool and dispatcher while each keeps its own cache.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.http.CacheConfigurator;

import com.squareup.moshi.Moshi;
import com.zalvalin.data.api.network.moshi.adapter.CharSequenceMoshiAdapter;
import com.zalvalin.data.api.network.moshi.adapter.StringLongMoshiAdapter;
import com.zalvalin.data.api.network.moshi.adapter.TimeZoneStringMoshiAdapter;
import com.zalvalin.data.api.network.moshi.adapter.ZeroOneBooleanMoshiAdapter;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * The network configurator of the process: the user agent, the HTTP caches, the base client every
 * other client is built from, and the app's Moshi.
 */
public class CacheHelper implements CacheConfigurator {
    /**
     * Static, so every caller shares this one builder holder.
     */
    public static final MoshiHelper moshiHelper = new MoshiHelper();

    private final OkHttpClient baseClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * "<package>/<version> (Android <release>; <model>)", e.g.
     * "com.zalvalin.desk/1.0 (Android 15; Pixel)".
     */
    public String getUserAgent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stays "unknown" when the package has no version name or the lookup fails.
        String version = "unknown";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there; the version stays "unknown" otherwise
        }
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** A builder on the base client with the given cache. */
    public OkHttpClient.Builder withCache(Cache cache) {
        Intrinsics.checkNotNullParameter(cache, "cache");
        // Each call gives a new builder, so settings one caller adds do not reach another's
        // client.
        return baseClient.newBuilder().cache(cache);
    }

    @Override
    public Cache createCache(Context context, String name, long maxSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        // maxSize is in bytes, and OkHttp evicts the least recently used entries once the cache
        // grows past it.
        return new Cache(CacheConfigurator.cacheDirectory(context, name), maxSize);
    }

    /** Builds the app's Moshi with the project's own adapters registered. */
    public static final class MoshiHelper {
        public Moshi createMoshi() {
            // Moshi asks adapters in the order they were added, ahead of its built-in ones, so
            // these take precedence for the types they handle.
            return new Moshi.Builder()
                    .add(new CharSequenceMoshiAdapter())
                    .add(new StringLongMoshiAdapter())
                    .add(new TimeZoneStringMoshiAdapter())
                    .add(new ZeroOneBooleanMoshiAdapter())
                    .build();
        }
    }
}
