/*
 * Dagger factory for DeskAccountConverter. get() reads the parser factory and serializer
 * providers, casts each value and builds a new converter through newInstance.
 */
package app.account;

import dagger.internal.Factory;
import dagger.internal.Provider;
import parsing.ParserFactory;
import parsing.ResponseSerializer;

public final class DeskAccountConverterFactory implements Factory {
    /**
     * These are raw providers, so values of the wrong type only fail at the casts in get().
     */
    private final Provider parserFactoryProvider;
    private final Provider responseSerializerProvider;

    public DeskAccountConverterFactory(Provider parserFactoryProvider, Provider responseSerializerProvider) {
        this.parserFactoryProvider = parserFactoryProvider;
        this.responseSerializerProvider = responseSerializerProvider;
    }

    public static DeskAccountConverterFactory create(Provider parserFactoryProvider, Provider responseSerializerProvider) {
        return new DeskAccountConverterFactory(parserFactoryProvider, responseSerializerProvider);
    }

    /**
     * Direct construction path; the argument order matches the converter constructor.
     */
    public static DeskAccountConverter newInstance(ParserFactory parserFactory, ResponseSerializer responseSerializer) {
        return new DeskAccountConverter(parserFactory, responseSerializer);
    }

    @Override // Provider
    public DeskAccountConverter get() {
        return newInstance((ParserFactory) this.parserFactoryProvider.get(), (ResponseSerializer) this.responseSerializerProvider.get());
    }
}
