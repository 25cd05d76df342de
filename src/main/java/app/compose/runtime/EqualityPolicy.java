/*
 * Decides whether a new value counts as the same as an old one.
 */
package app.compose.runtime;

public interface EqualityPolicy {
    boolean equivalent(Object a, Object b);
}
