/*
 * create() hands out one shared factory. It keeps no reference to the pools it makes, so each
 * caller of get() owns the pool it receives, including its shutdown.
 */
package executors;

import app.concurrent.ExecutorProvider;
import dagger.internal.Factory;
import java.util.concurrent.ExecutorService;

/**
 * Each get() makes a new IO pool, the one data requests run on.
 */
public final class ProcessorExecutorFactory implements Factory<ExecutorService> {
    private static final ProcessorExecutorFactory INSTANCE = new ProcessorExecutorFactory();

    @Override
    public ExecutorService get() {
        return new ExecutorProvider().newIoExecutorService();
    }

    public static ProcessorExecutorFactory create() {
        return INSTANCE;
    }
}
