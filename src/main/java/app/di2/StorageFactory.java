package app.di2;

import android.content.Context;

import app.system.NetworkStateNotifier;

/**
 * Yields a NetworkStateNotifier backed by a new StorageImpl built from the provided Context on
 * each get().
 */
public final class StorageFactory implements J7.c_2<NetworkStateNotifier> {
  private final J7.f_2<Context> contextProvider;

  public StorageFactory(J7.f_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateNotifier get() {
    return provideStorage(contextProvider.get());
  }

  public static StorageFactory create(J7.f_2<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static NetworkStateNotifier provideStorage(Context context) {
    return J7.e_2.d(NetworkModule.INSTANCE.provideStorage(context));
  }
}
