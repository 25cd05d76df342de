/*
 * Dagger factory that builds a new DeskAccountLoader on every get() by casting its two untyped
 * providers to LaunchpadApiClient and UserLoginClient; newInstance() builds without providers.
 */
package app.launchpad.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import userlogin.UserLoginClient;

public final class DeskAccountLoaderFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider userLoginApiProvider;

    public DeskAccountLoaderFactory(Provider apiClientProvider, Provider userLoginApiProvider) {
        this.apiClientProvider = apiClientProvider;
        this.userLoginApiProvider = userLoginApiProvider;
    }

    public static DeskAccountLoaderFactory create(Provider apiClientProvider, Provider userLoginApiProvider) {
        return new DeskAccountLoaderFactory(apiClientProvider, userLoginApiProvider);
    }

    public static DeskAccountLoader newInstance(LaunchpadApiClient apiClient, UserLoginClient userLoginApi) {
        return new DeskAccountLoader(apiClient, userLoginApi);
    }

    /**
     * Providers are resolved on each call, so a wrong binding shows up here as a
     * ClassCastException.
     */
    @Override
    public DeskAccountLoader get() {
        return newInstance(
                (LaunchpadApiClient) apiClientProvider.get(),
                (UserLoginClient) userLoginApiProvider.get()
        );
    }
}
