/*
 * A Dagger factory for ResponseSerializer whose get() builds a new instance on every call, taking
 * the Moshi from the raw provider.
 */
package parsing;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() builds a new ResponseSerializer on the provided Moshi.
 */
public final class EventTrackerFactory implements Factory<ResponseSerializer> {
    private final Provider moshiProvider;

    public EventTrackerFactory(Provider moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static EventTrackerFactory create(Provider moshiProvider) {
        return new EventTrackerFactory(moshiProvider);
    }

    @Override
    public ResponseSerializer get() {
        // The raw Provider returns Object, so this cast fails at runtime if it supplies anything
        // other than a Moshi.
        return new ResponseSerializer((Moshi) moshiProvider.get());
    }
}
