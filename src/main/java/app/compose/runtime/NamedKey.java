/*
 * Holds one string key, never changed after construction, and prints it through toString.
 */
package app.compose.runtime;

/**
 * A key that is known by its name.
 */
final class NamedKey {
    private final String key;

    NamedKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "NamedKey(key=" + this.key + ")";
    }
}
