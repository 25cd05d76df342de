/*
 * Supplies Moshi without inputs, delegating through NetworkModule to CacheHelper's static
 * moshiHelper; the factory itself is a lazily loaded singleton.
 */
package app.di2;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static MoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }

  private abstract static class InstanceHolder {
    static final MoshiFactory INSTANCE = new MoshiFactory();
  }
}
