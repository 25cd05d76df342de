/*
 * Dagger factory that reads the Context provider on every get() and hands the Context to
 * NetworkModule, so each call yields whatever the module builds at that moment. create() makes a
 * new factory on each call.
 */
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
public final class NetworkStateNotifierFactory implements Factory<NetworkStateNotifier> {
  private final Provider<Context> contextProvider;

  public NetworkStateNotifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateNotifier get() {
    return provideNetworkStateNotifier(contextProvider.get());
  }

  public static NetworkStateNotifierFactory create(Provider<Context> contextProvider) {
    return new NetworkStateNotifierFactory(contextProvider);
  }

  /**
   * Static so that component code can provide the notifier without a factory; a null from the
   * module throws.
   */
  public static NetworkStateNotifier provideNetworkStateNotifier(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkStateNotifier(context));
  }
}
