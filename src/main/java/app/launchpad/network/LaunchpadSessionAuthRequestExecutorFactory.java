/*
 * Dagger factory that builds a new LaunchpadSessionAuthRequestExecutor on each get() from an
 * api-client provider and a session-auth holder provider; create() stores the providers and
 * newInstance() builds directly.
 */
package app.launchpad.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchpadSessionAuthRequestExecutorFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider apiProvider;

    public LaunchpadSessionAuthRequestExecutorFactory(Provider apiClientProvider, Provider apiProvider) {
        this.apiClientProvider = apiClientProvider;
        this.apiProvider = apiProvider;
    }

    public static LaunchpadSessionAuthRequestExecutorFactory create(
            Provider apiClientProvider,
            Provider apiProvider
    ) {
        return new LaunchpadSessionAuthRequestExecutorFactory(apiClientProvider, apiProvider);
    }

    public static LaunchpadSessionAuthRequestExecutor newInstance(
            LaunchpadApiClient apiClient,
            LaunchpadSessionAuthApi api
    ) {
        return new LaunchpadSessionAuthRequestExecutor(apiClient, api);
    }

    /**
     * A call reaches the bound service only if apiProvider returns the same holder instance the
     * client received at construction, because bindSessionAuthApi sets the service on the client's
     * holder while execute calls through this one.
     */
    @Override
    public LaunchpadSessionAuthRequestExecutor get() {
        return newInstance(
                (LaunchpadApiClient) apiClientProvider.get(),
                (LaunchpadSessionAuthApi) apiProvider.get()
        );
    }
}
