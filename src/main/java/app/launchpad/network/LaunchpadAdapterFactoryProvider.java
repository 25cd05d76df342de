/*
 * Dagger factory for LaunchpadAdapterFactory. get() takes the network executor, main-thread
 * callback executor and parser factory from their providers, casts each one and builds a new
 * adapter factory. create() only stores the providers, and newInstance() builds directly from
 * ready values.
 */
package app.launchpad.network;

import java.util.concurrent.Executor;

import app.concurrent.MainThreadExecutor;

import parser.ParserFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LaunchpadAdapterFactoryProvider implements Factory {
    /**
     * The three providers are untyped and must follow the constructor's order, because the casts
     * in get() are the only check.
     */
    private final Provider networkExecutorProvider;
    private final Provider callbackExecutorProvider;
    private final Provider responseParserFactoryProvider;

    public LaunchpadAdapterFactoryProvider(Provider networkExecutorProvider, Provider callbackExecutorProvider, Provider responseParserFactoryProvider) {
        this.networkExecutorProvider = networkExecutorProvider;
        this.callbackExecutorProvider = callbackExecutorProvider;
        this.responseParserFactoryProvider = responseParserFactoryProvider;
    }

    public static LaunchpadAdapterFactoryProvider create(
            Provider networkExecutorProvider,
            Provider callbackExecutorProvider,
            Provider responseParserFactoryProvider
    ) {
        return new LaunchpadAdapterFactoryProvider(networkExecutorProvider, callbackExecutorProvider, responseParserFactoryProvider);
    }

    public static LaunchpadAdapterFactory newInstance(
            Executor networkExecutor,
            MainThreadExecutor callbackExecutor,
            ParserFactory responseParserFactory
    ) {
        return new LaunchpadAdapterFactory(networkExecutor, callbackExecutor, responseParserFactory);
    }

    /**
     * Nothing is cached, so each call returns a new LaunchpadAdapterFactory.
     */
    @Override
    public LaunchpadAdapterFactory get() {
        return newInstance(
                (Executor) networkExecutorProvider.get(),
                (MainThreadExecutor) callbackExecutorProvider.get(),
                (ParserFactory) responseParserFactoryProvider.get()
        );
    }
}
