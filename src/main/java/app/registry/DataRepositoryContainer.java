/*
 * Declares only the two calls; what clear and release actually do is up to each implementation.
 */
package app.registry;

/**
 * Holds the data repositories: clear empties their caches, release lets them go.
 */
public interface DataRepositoryContainer {
    void clear();

    void release();
}
