package app.di2;

/**
 * Stateless; get() always returns the same fixed app id literal from AccountModule.
 */
public final class AppIdFactory implements J7.c_2<String> {
  @Override
  public String get() {
    return provideAppId();
  }

  public static AppIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAppId() {
    return J7.e_2.d(AccountModule.INSTANCE.provideAppId());
  }

  private abstract static class InstanceHolder {
    static final AppIdFactory INSTANCE = new AppIdFactory();
  }
}
