/*
 * Dagger factory for NotificationPermissionManager. On every call, get pulls a Context, a
 * dispatcher and SharedPreferences from its three providers and passes them to newInstance, which
 * only calls the constructor. A new manager is built on each get; whether its inputs are shared
 * depends on the providers.
 */
package syncing;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dispatchers.AppCoroutineDispatcher;
import notifications.NotificationPermissionManager;

/**
 * Builds the notification-permission source from the app context, the IO dispatcher and the
 * app's default preferences.
 */
public final class SyncSourceFactory implements Factory<NotificationPermissionManager> {
    private final Provider<Context> contextProvider;
    /**
     * The wildcard accepts a provider of any AppCoroutineDispatcher subtype.
     */
    private final Provider<? extends AppCoroutineDispatcher> dispatcherProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public SyncSourceFactory(Provider<Context> contextProvider, Provider<? extends AppCoroutineDispatcher> dispatcherProvider,
            Provider<SharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public NotificationPermissionManager get() {
        return newInstance(contextProvider.get(), dispatcherProvider.get(), preferencesProvider.get());
    }

    public static SyncSourceFactory create(Provider<Context> contextProvider,
            Provider<? extends AppCoroutineDispatcher> dispatcherProvider, Provider<SharedPreferences> preferencesProvider) {
        return new SyncSourceFactory(contextProvider, dispatcherProvider, preferencesProvider);
    }

    /**
     * Builds a manager from ready values without providers; get delegates here, so both paths
     * construct the manager the same way.
     */
    public static NotificationPermissionManager newInstance(Context context, AppCoroutineDispatcher dispatcher,
            SharedPreferences preferences) {
        return new NotificationPermissionManager(context, dispatcher, preferences);
    }
}
