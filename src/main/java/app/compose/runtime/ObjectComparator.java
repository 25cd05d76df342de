/*
 * Orders Slot objects by location through ComposeRuntime; an argument that is not a Slot makes the
 * cast throw.
 */
package app.compose.runtime;

import java.util.Comparator;

public final class ObjectComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return ComposeRuntime.compareSlots((Slot) o1, (Slot) o2);
    }
}
