package ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton natural-order comparator. reversed() returns the descending singleton rather than a
 * new wrapper.
 */
final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator ASCENDING = new NaturalOrderComparator();

    private NaturalOrderComparator() {}

    /**
     * Both values must be non-null and comparable with each other, or this throws.
     */
    public int compare2(Comparable value1, Comparable value2) {
        Intrinsics.checkNotNullParameter(value1, "a");
        Intrinsics.checkNotNullParameter(value2, "b");
        return value1.compareTo(value2);
    }

    @Override
    public final Comparator reversed() {
        return ReverseOrderComparator.DESCENDING;
    }


    @Override
    public int compare(Object obj, Object obj2) {
        return compare2((Comparable) obj, (Comparable) obj2);
    }
}
