/*
 * Holds one Moshi adapter and uses it to read JSON strings into untyped results that the caller
 * must cast.
 */
package parsing;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

/**
 * Parses JSON text into one type.
 */
public class ResponseParser {
    /**
     * A raw type; the adapter decides the class of the result.
     */
    private final JsonAdapter adapter;

    public ResponseParser(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Malformed JSON throws an IOException; JSON of another shape throws Moshi's JsonDataException.
     */
    public Object parse(String json) throws IOException {
        return adapter.fromJson(json);
    }
}
