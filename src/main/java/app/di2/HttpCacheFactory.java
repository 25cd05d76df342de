/*
 * Provides the OkHttp disk Cache. get() takes a Context from its provider, and NetworkModule
 * builds the cache through the shared CacheHelper under the name okhttp-cache.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import okhttp3.Cache;

public final class HttpCacheFactory implements Factory<Cache> {
  private final Provider<Context> contextProvider;

  public HttpCacheFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideHttpCache(contextProvider.get());
  }

  public static HttpCacheFactory create(Provider<Context> contextProvider) {
    return new HttpCacheFactory(contextProvider);
  }

  /**
   * A null from the module becomes an exception here.
   */
  public static Cache provideHttpCache(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpCache(context));
  }
}
