/*
 * get() and the static provideMainThreadExecutor share one creation path, so code without a
 * factory instance gets the same kind of executor. Each call makes a new one.
 */
package executors;

import app.concurrent.MainThreadExecutor;
import dagger.internal.Factory;

/**
 * The executor that request and network callbacks are delivered on: the main thread.
 */
public final class ExecutorSource implements Factory<MainThreadExecutor> {
    private static final ExecutorSource INSTANCE = new ExecutorSource();

    @Override
    public MainThreadExecutor get() {
        return provideMainThreadExecutor();
    }

    public static ExecutorSource create() {
        return INSTANCE;
    }

    public static MainThreadExecutor provideMainThreadExecutor() {
        return new MainThreadExecutor();
    }
}
