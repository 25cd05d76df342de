package app.di2;

import android.content.Context;

import network.NetworkStateNotifier;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

/**
 * Yields a NetworkStateNotifier backed by a new StorageImpl built from the provided Context on
 * each get().
 */
public final class StorageFactory implements Factory<NetworkStateNotifier> {
  private final Provider<Context> contextProvider;

  public StorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateNotifier get() {
    return provideStorage(contextProvider.get());
  }

  public static StorageFactory create(Provider<Context> contextProvider) {
    return new StorageFactory(contextProvider);
  }

  public static NetworkStateNotifier provideStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStorage(context));
  }
}
