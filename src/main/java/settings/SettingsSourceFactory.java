/*
 * A stateless factory: create always returns the same shared factory, while get constructs a new
 * LaunchpadTokenConverter on every call, so get itself never shares a converter.
 */
package settings;

import app.launchpad.convert.LaunchpadTokenConverter;
import dagger.internal.Factory;

/**
 * The converter of the launchpad's token response into a LaunchpadToken.
 */
public final class SettingsSourceFactory implements Factory<LaunchpadTokenConverter> {
    private static final SettingsSourceFactory INSTANCE = new SettingsSourceFactory();

    @Override
    public LaunchpadTokenConverter get() {
        return new LaunchpadTokenConverter();
    }

    public static SettingsSourceFactory create() {
        return INSTANCE;
    }
}
