/*
 * The factory object is a shared singleton from create(), yet every get() returns a fresh
 * MainThreadExecutor rather than a cached one.
 */
package executors;

import app.concurrent.MainThreadExecutor;
import dagger.internal.Factory;
import java.util.concurrent.Executor;

/**
 * The executor the authorization-failure listener is told on: the main thread.
 */
public final class AuthExecutorFactory implements Factory<Executor> {
    private static final AuthExecutorFactory INSTANCE = new AuthExecutorFactory();

    @Override
    public Executor get() {
        return new MainThreadExecutor();
    }

    public static AuthExecutorFactory create() {
        return INSTANCE;
    }
}
