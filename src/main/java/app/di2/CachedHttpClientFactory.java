package app.di2;

/**
 * Each get() passes the provided cache to the shared cacheHelper's withCache and builds a client
 * from the result.
 */
public final class CachedHttpClientFactory implements J7.c_2<ca.z_2> {
  private final J7.f_2<ca.c_2> cacheProvider;

  public CachedHttpClientFactory(J7.f_2<ca.c_2> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ca.z_2 get() {
    return provideCachedHttpClient(cacheProvider.get());
  }

  public static CachedHttpClientFactory create(J7.f_2<ca.c_2> cacheProvider) {
    return new CachedHttpClientFactory(cacheProvider);
  }

  public static ca.z_2 provideCachedHttpClient(ca.c_2 cache) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideCachedHttpClient(cache));
  }
}
