/*
 * Two cleanup steps that ComponentRegistry calls on each container.
 */
package app.registry;

public interface Releasable {
    void clear();

    void release();
}
