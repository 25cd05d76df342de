/*
 * Dagger factory that exposes a LaunchpadTokenConverter under its ResultConverter type. get adds
 * no wrapping and returns whatever the converter provider returns, so whether the instance is
 * shared depends on that provider.
 */
package settings;

import app.launchpad.convert.LaunchpadTokenConverter;
import app.launchpad.convert.ResultConverter;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Hands on the token converter as the ResultConverter the token source takes.
 */
public final class SettingsStoreFactory implements Factory<ResultConverter> {
    private final Provider<LaunchpadTokenConverter> converterProvider;

    public SettingsStoreFactory(Provider<LaunchpadTokenConverter> converterProvider) {
        this.converterProvider = converterProvider;
    }

    @Override
    public ResultConverter get() {
        // This return compiles only because LaunchpadTokenConverter is a ResultConverter.
        return converterProvider.get();
    }

    public static SettingsStoreFactory create(Provider<LaunchpadTokenConverter> converterProvider) {
        return new SettingsStoreFactory(converterProvider);
    }
}
