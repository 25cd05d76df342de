/*
 * Holds a fixed int location, package-visible so runtime code reads it directly.
 */
package app.compose.runtime;

/**
 * A position in the composition that ComposeRuntime.compareSlots orders by location.
 */
public final class Slot {
    final int location;

    public Slot(int location) {
        this.location = location;
    }
}
