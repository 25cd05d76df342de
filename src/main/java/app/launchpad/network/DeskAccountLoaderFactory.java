package app.launchpad.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import userlogin.UserLoginClient;

/**
 * DI factory. Each get() builds a new DeskAccountLoader from the current provider values and
 * caches nothing.
 */
public final class DeskAccountLoaderFactory implements Factory {
    private final Provider apiLoginFactoryProvider;
    private final Provider userLoginApiProvider;

    public DeskAccountLoaderFactory(Provider apiLoginFactoryProvider, Provider userLoginApiProvider) {
        this.apiLoginFactoryProvider = apiLoginFactoryProvider;
        this.userLoginApiProvider = userLoginApiProvider;
    }

    public static DeskAccountLoaderFactory create(Provider apiLoginFactoryProvider, Provider userLoginApiProvider) {
        return new DeskAccountLoaderFactory(apiLoginFactoryProvider, userLoginApiProvider);
    }

    /**
     * Direct construction for callers that already hold both dependencies.
     */
    public static DeskAccountLoader newInstance(LaunchpadApiClient apiLoginFactory, UserLoginClient userLoginApi) {
        return new DeskAccountLoader(apiLoginFactory, userLoginApi);
    }

    @Override
    public DeskAccountLoader get() {
        // The casts are unchecked, so a provider of the wrong type throws ClassCastException here.
        return newInstance(
                (LaunchpadApiClient) apiLoginFactoryProvider.get(),
                (UserLoginClient) userLoginApiProvider.get()
        );
    }
}
