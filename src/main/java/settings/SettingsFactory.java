/*
 * A stateless factory shared as one static instance; each get builds a new AppLoginFlowClient, so
 * any single shared client must come from the component's scoping.
 */
package settings;

import dagger.internal.Factory;
import loginflow.AppLoginFlowClient;

/**
 * The app-login-flow client; the launchpad API client binds its service into it.
 */
public final class SettingsFactory implements Factory<AppLoginFlowClient> {
    private static final SettingsFactory INSTANCE = new SettingsFactory();

    @Override
    public AppLoginFlowClient get() {
        return new AppLoginFlowClient();
    }

    public static SettingsFactory create() {
        return INSTANCE;
    }
}
