/*
 * Produces an OkHttpClient tied to a given Cache. get() fetches the Cache from its provider and
 * passes it to NetworkModule, which builds the client from the shared cache helper.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.Cache;

public final class CachedHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  public CachedHttpClientFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideCachedHttpClient(cacheProvider.get());
  }

  public static CachedHttpClientFactory create(Provider<Cache> cacheProvider) {
    return new CachedHttpClientFactory(cacheProvider);
  }

  /**
   * Throws an exception instead of returning null if the module's builder yields null.
   */
  public static OkHttpClient provideCachedHttpClient(Cache cache) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCachedHttpClient(cache));
  }
}
