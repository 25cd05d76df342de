/*
 * Implements the parser interface by wrapping a Moshi adapter for the requested type in a new
 * ResponseParser.
 */
package parsing;

import com.squareup.moshi.Moshi;

/**
 * Makes JSON parsers for a type from the app's Moshi.
 */
public class ParserFactory implements parser.ParserFactory {
    private final Moshi moshi;

    public ParserFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public ResponseParser create(Class type) {
        return new ResponseParser(moshi.adapter(type));
    }
}
