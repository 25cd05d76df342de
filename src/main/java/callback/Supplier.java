/*
 * Feeds a request's cache read; the cache loader, when set, transforms the value first.
 */
package callback;

/**
 * Gives a value on demand; null when it has none.
 */
public interface Supplier {
    Object get();
}
