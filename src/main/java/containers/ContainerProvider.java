/*
 * A single lookup that returns the registered container as a plain Object.
 */
package containers;

/**
 * Gives the container (an app.registry.Releasable) registered for a type.
 */
public interface ContainerProvider {
    Object get();
}
