package app.launchpad.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * DI factory. Each get() creates a new executor, and the dependencies come from the providers on
 * every call.
 */
public final class LaunchpadSessionAuthRequestExecutorFactory implements Factory {
    private final Provider apiLoginFactoryProvider;
    private final Provider apiProvider;

    public LaunchpadSessionAuthRequestExecutorFactory(Provider apiLoginFactoryProvider, Provider apiProvider) {
        this.apiLoginFactoryProvider = apiLoginFactoryProvider;
        this.apiProvider = apiProvider;
    }

    public static LaunchpadSessionAuthRequestExecutorFactory create(
            Provider apiLoginFactoryProvider,
            Provider apiProvider
    ) {
        return new LaunchpadSessionAuthRequestExecutorFactory(apiLoginFactoryProvider, apiProvider);
    }

    /**
     * Direct construction for callers that already hold both dependencies.
     */
    public static LaunchpadSessionAuthRequestExecutor newInstance(
            LaunchpadApiClient apiLoginFactory,
            LaunchpadSessionAuthApi api
    ) {
        return new LaunchpadSessionAuthRequestExecutor(apiLoginFactory, api);
    }

    @Override
    public LaunchpadSessionAuthRequestExecutor get() {
        // The casts are unchecked, so a wrong provider type throws ClassCastException here.
        return newInstance(
                (LaunchpadApiClient) apiLoginFactoryProvider.get(),
                (LaunchpadSessionAuthApi) apiProvider.get()
        );
    }
}
