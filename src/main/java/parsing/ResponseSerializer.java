/*
 * Writes a value as JSON using a Moshi adapter looked up for the given type on each call.
 */
package parsing;

import com.squareup.moshi.Moshi;

/**
 * Writes values as JSON text with the app's Moshi.
 */
public class ResponseSerializer {
    private final Moshi moshi;

    public ResponseSerializer(Moshi moshi) {
        this.moshi = moshi;
    }

    public String serialize(Object value, Class type) {
        return moshi.adapter(type).toJson(value);
    }
}
