/*
 * Wraps a provider of ExecutorService and exposes its result under the narrower Executor type;
 * create builds a new factory on each call.
 */
package executors;

import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands out the IO pool as a plain Executor, for the network clients.
 */
public final class ExecutorProviderFactory implements Factory<Executor> {
    private final Provider<ExecutorService> ioExecutorProvider;

    public ExecutorProviderFactory(Provider<ExecutorService> ioExecutorProvider) {
        this.ioExecutorProvider = ioExecutorProvider;
    }

    @Override
    public Executor get() {
        // The provider is asked on every get() and nothing is cached, so whether callers share one
        // pool depends on that provider.
        return ioExecutorProvider.get();
    }

    public static ExecutorProviderFactory create(Provider<ExecutorService> ioExecutorProvider) {
        return new ExecutorProviderFactory(ioExecutorProvider);
    }
}
