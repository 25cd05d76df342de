/*
 * Null and empty strings become null; others pass through unchanged.
 */
package app.util.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
