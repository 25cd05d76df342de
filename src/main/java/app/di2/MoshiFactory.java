package app.di2;

import com.squareup.moshi.Moshi;

/**
 * Shared factory instance; each get() asks CacheHelper.moshiHelper for a Moshi through
 * createMoshi.
 */
public final class MoshiFactory implements J7.c_2<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return J7.e_2.d(NetworkModule.INSTANCE.provideMoshi());
  }

  private abstract static class InstanceHolder {
    static final MoshiFactory INSTANCE = new MoshiFactory();
  }
}
