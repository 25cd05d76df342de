/*
 * A Dagger factory for parsing.ParserFactory that takes a Moshi from the raw provider and returns
 * a new ParserFactory on each call.
 */
package parsing;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new ParserFactory on the provided Moshi.
 */
public final class ParserFactoryProvider implements Factory<ParserFactory> {
    private final Provider moshiProvider;

    public ParserFactoryProvider(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static ParserFactoryProvider create(Provider moshiProvider) {
        return new ParserFactoryProvider(moshiProvider);
    }

    @Override
    public ParserFactory get() {
        // The cast fails at runtime if the provider yields something other than a Moshi.
        return new ParserFactory((Moshi) moshiProvider.get());
    }
}
