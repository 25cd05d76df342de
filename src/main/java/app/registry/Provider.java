/*
 * Supplies an object and reports its enabled state, readiness and description.
 */
package app.registry;

public interface Provider {
    Object get();

    boolean isEnabled();

    boolean isReady();

    String describe();
}
