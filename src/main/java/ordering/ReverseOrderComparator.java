package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Descending singleton, paired with NaturalOrderComparator.ASCENDING through reversed().
 */
final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator DESCENDING = new ReverseOrderComparator();

    private ReverseOrderComparator() {}

    /**
     * The arguments are compared in swapped order, so compare3(1, 2) returns a positive value.
     */
    public int compare3(Comparable second, Comparable first) {
        Intrinsics.checkNotNullParameter(second, "a");
        Intrinsics.checkNotNullParameter(first, "b");
        return first.compareTo(second);
    }

    @Override
    public final Comparator reversed() {
        return NaturalOrderComparator.ASCENDING;
    }


    @Override
    public int compare(Object obj, Object obj2) {
        return compare3((Comparable) obj, (Comparable) obj2);
    }
}
