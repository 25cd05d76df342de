package app.di2;

import android.content.Context;

import app.local.LocalStore;

/**
 * Every get() reads the Context provider and builds a fresh LocalStoreImpl, so two calls give two
 * stores.
 */
public final class LocalStoreFactory implements J7.c_2<LocalStore> {
  private final J7.f_2<Context> contextProvider;

  public LocalStoreFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStore get() {
    return provideLocalStore(contextProvider.get());
  }

  public static LocalStoreFactory create(J7.f_2<Context> contextProvider) {
    return new LocalStoreFactory(contextProvider);
  }

  public static LocalStore provideLocalStore(Context context) {
    return J7.e_2.d(AccountModule.INSTANCE.provideLocalStore(context));
  }
}
