/*
 * Exposes init and a typed get that looks up a service by its class.
 */
package sync;

/**
 * A client that gives the services a session binds to its handlers.
 */
public interface SyncClient {
    void init();

    <T> T get(Class<T> serviceClass);
}
