package app.di2;

import app.http.CacheConfigurator;

/**
 * get() always returns NetworkModule's single static cacheHelper, so every CacheConfigurator
 * injection shares it.
 */
public final class CacheHelperFactory implements J7.c_2<CacheConfigurator> {
  @Override
  public CacheConfigurator get() {
    return provideCacheHelper();
  }

  public static CacheHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheConfigurator provideCacheHelper() {
    return J7.e_2.d(NetworkModule.INSTANCE.provideCacheHelper());
  }

  private abstract static class InstanceHolder {
    static final CacheHelperFactory INSTANCE = new CacheHelperFactory();
  }
}
