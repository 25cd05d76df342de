/*
 * Singleton comparator for descending natural order. Null arguments throw through the Kotlin
 * parameter checks.
 */
package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator DESCENDING = new ReverseOrderComparator();

    private ReverseOrderComparator() {}

    /**
     * The arguments are compared in swapped order, so compare(1, 2) returns a positive value.
     */
    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    public final Comparator reversed() {
        // Returns the ascending singleton, so the two comparators reverse into each other without
        // creating new objects.
        return NaturalOrderComparator.ASCENDING;
    }


    @Override
    public int compare(Object a, Object b) {
        // Casts both arguments to Comparable, so other types throw ClassCastException before any
        // comparison happens.
        return compare((Comparable) a, (Comparable) b);
    }
}
