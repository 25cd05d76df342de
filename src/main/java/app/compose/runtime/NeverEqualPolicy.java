/*
 * Equality policy under which no two values are ever equivalent, even the same object, so a caller
 * comparing old and new values always sees a difference.
 */
package app.compose.runtime;

final class NeverEqualPolicy implements EqualityPolicy {
    public static final NeverEqualPolicy instance = new NeverEqualPolicy();

    private NeverEqualPolicy() {
    }

    @Override
    public boolean equivalent(Object a, Object b) {
        return false;
    }

    @Override
    public String toString() {
        return "NeverEqualPolicy";
    }
}
