/*
 * Exposes the CacheConfigurator binding. NetworkModule backs it with a single static CacheHelper,
 * so every get() yields that same object, and the factory itself is a lazily created singleton.
 */
package app.di2;

import app.http.CacheConfigurator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheHelperFactory implements Factory<CacheConfigurator> {
  @Override
  public CacheConfigurator get() {
    return provideCacheHelper();
  }

  public static CacheHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheConfigurator provideCacheHelper() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCacheHelper());
  }

  private abstract static class InstanceHolder {
    static final CacheHelperFactory INSTANCE = new CacheHelperFactory();
  }
}
