package app.account;

import J7.c_2;
import J7.f_2;
import parsing.ParserFactory;
import parsing.ResponseSerializer;

/**
 * Each get() builds a new converter. Providers are resolved at call time, not when the factory is
 * built.
 */
public final class DeskAccountConverterFactory implements c_2 {
    private final f_2 parserFactoryProvider;
    private final f_2 responseSerializerProvider;

    public DeskAccountConverterFactory(f_2 provider, f_2 provider2) {
        this.parserFactoryProvider = provider;
        this.responseSerializerProvider = provider2;
    }

    public static DeskAccountConverterFactory create(f_2 provider, f_2 provider2) {
        return new DeskAccountConverterFactory(provider, provider2);
    }

    public static DeskAccountConverter newInstance(ParserFactory parserFactory, ResponseSerializer responseSerializer) {
        return new DeskAccountConverter(parserFactory, responseSerializer);
    }

    @Override // J7.f_2
    public DeskAccountConverter get() {
        // The first provider must yield a ParserFactory and the second a ResponseSerializer.
        // Swapped providers throw ClassCastException here.
        return newInstance((ParserFactory) this.parserFactoryProvider.get(), (ResponseSerializer) this.responseSerializerProvider.get());
    }
}
