/*
 * create() always returns the one shared factory, but each get() constructs a new client, so
 * callers never share one.
 */
package events;

import dagger.internal.Factory;
import userlogin.UserLoginClient;

/**
 * The user-login client; the launchpad API client binds its service into it per installation.
 */
public final class EventBusFactory implements Factory<UserLoginClient> {
    private static final EventBusFactory INSTANCE = new EventBusFactory();

    @Override
    public UserLoginClient get() {
        return new UserLoginClient();
    }

    public static EventBusFactory create() {
        return INSTANCE;
    }
}
