/*
 * Dagger factory for LaunchpadSessionAuthApi with no dependencies: create() returns one shared
 * factory held in a nested class, while get() builds a new holder every time.
 */
package app.launchpad.network;

import dagger.internal.Factory;

public final class LaunchpadSessionAuthApiFactory implements Factory {
    public LaunchpadSessionAuthApiFactory() {}

    public static LaunchpadSessionAuthApiFactory create() {
        return InstanceHolder.instance;
    }

    public static LaunchpadSessionAuthApi newInstance() {
        return new LaunchpadSessionAuthApi();
    }

    @Override public LaunchpadSessionAuthApi get() {
        return newInstance();
    }

    private static abstract class InstanceHolder {

        static final LaunchpadSessionAuthApiFactory instance = new LaunchpadSessionAuthApiFactory();
    }
}
