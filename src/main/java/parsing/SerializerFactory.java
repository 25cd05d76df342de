/*
 * A Dagger factory for the app's Serializer. Each get() takes one ResponseSerializer and returns a
 * lambda that serializes a value of the given type and wraps the JSON in a SerializedString.
 */
package parsing;

import app.util.text.SerializedString;
import app.util.text.Serializer;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get() makes a Serializer that writes values as JSON with the provided ResponseSerializer.
 */
public final class SerializerFactory implements Factory<Serializer> {
    private final Provider<ResponseSerializer> responseSerializerProvider;

    public SerializerFactory(Provider<ResponseSerializer> responseSerializerProvider) {
        this.responseSerializerProvider = responseSerializerProvider;
    }

    @Override
    public Serializer get() {
        // The serializer is fetched once per get(), so every call of the returned Serializer uses
        // the same ResponseSerializer.
        ResponseSerializer responseSerializer = responseSerializerProvider.get();
        return (value, type) -> new SerializedString(responseSerializer.serialize(value, type));
    }

    public static SerializerFactory create(Provider<ResponseSerializer> responseSerializerProvider) {
        return new SerializerFactory(responseSerializerProvider);
    }
}
