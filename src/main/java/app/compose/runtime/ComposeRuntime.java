/*
 * Static helpers for the runtime: an ordering of Slot objects by location, which the shared
 * comparator uses, and trace hooks that do nothing.
 */
package app.compose.runtime;

import java.util.Comparator;

public abstract class ComposeRuntime {
    private static final Object invocationKey = new NamedKey("provider");
    private static final Object providerKey = new NamedKey("provider");
    private static final Object compositionLocalMapKey = new NamedKey("compositionLocalMap");
    private static final Object providerValuesKey = new NamedKey("providerValues");
    private static final Object providersKey = new NamedKey("providers");
    private static final Object referenceKey = new NamedKey("reference");
    private static final Comparator comparator = new ObjectComparator();

    public static void startTrace(int key, int dirty1, int dirty2, String message) {
    }

    public static void endTrace() {
    }

    /**
     * Always false, so callers that guard startTrace and endTrace with this check skip both, and
     * the two hooks are empty anyway.
     */
    public static boolean isTraceInProgress() {
        return false;
    }

    /**
     * Negative when a sorts first, zero when the locations match, positive otherwise;
     * Integer.compare gives the sign without the overflow a subtraction could hit for far-apart
     * locations.
     */
    public static int compareSlots(Slot a, Slot b) {
        return compareSlotsInternal(a, b);
    }

    private static final int compareSlotsInternal(Slot a, Slot b) {
        // Earlier locations first.
        return Integer.compare(a.location, b.location);
    }
}
