package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless; get() always returns the same fixed app id literal from AccountModule.
 */
public final class AppIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideAppId();
  }

  public static AppIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppId() {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideAppId());
  }

  private abstract static class InstanceHolder {
    static final AppIdFactory INSTANCE = new AppIdFactory();
  }
}
