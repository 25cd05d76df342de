package app.di2;

import android.content.Context;

/**
 * Each get() calls CacheConfigurator.createCache with the shared cacheHelper and the fixed name
 * "okhttp-cache".
 */
public final class HttpCacheFactory implements J7.c_2<ca.c_2> {
  private final J7.f_2<Context> contextProvider;

  public HttpCacheFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ca.c_2 get() {
    return provideHttpCache(contextProvider.get());
  }

  public static HttpCacheFactory create(J7.f_2<Context> contextProvider) {
    return new HttpCacheFactory(contextProvider);
  }

  public static ca.c_2 provideHttpCache(Context context) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideHttpCache(context));
  }
}
