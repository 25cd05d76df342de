/*
 * Singleton comparator for ascending natural order that rejects null arguments. It pairs with
 * ReverseOrderComparator through reversed().
 */
package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator ASCENDING = new NaturalOrderComparator();

    private NaturalOrderComparator() {}

    public int compare(Comparable a, Comparable b) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public final Comparator reversed() {
        // Returns the shared descending instance instead of wrapping this one, so reversing twice
        // gives back ASCENDING.
        return ReverseOrderComparator.DESCENDING;
    }


    @Override
    public int compare(Object a, Object b) {
        // Raw entry point: arguments that are not Comparable throw ClassCastException here.
        return compare((Comparable) a, (Comparable) b);
    }
}
