/*
 * Provides the LocalStore binding. get() takes a Context from its provider, and AccountModule
 * builds a new LocalStoreImpl around it, which is null-checked before it is returned.
 */
package app.di2;

import android.content.Context;

import app.local.LocalStore;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class LocalStoreFactory implements Factory<LocalStore> {
  private final Provider<Context> contextProvider;

  public LocalStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStore get() {
    return provideLocalStore(contextProvider.get());
  }

  public static LocalStoreFactory create(Provider<Context> contextProvider) {
    return new LocalStoreFactory(contextProvider);
  }

  /**
   * Static form for callers that already have a Context; each call produces a fresh store.
   */
  public static LocalStore provideLocalStore(Context context) {
    return Preconditions.checkNotNullFromProvides(AccountModule.INSTANCE.provideLocalStore(context));
  }
}
