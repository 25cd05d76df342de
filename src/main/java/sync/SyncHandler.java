/*
 * The service arrives as an Object, so implementations cast it themselves.
 */
package sync;

/**
 * Takes the service a session's client gives it (null when the session stops).
 */
public interface SyncHandler {
    void update(Object service);
}
