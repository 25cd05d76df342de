/*
 * Checks that the ascending and descending comparators order 1 and 2 oppositely, and that
 * reversed() on each returns the other's shared instance rather than a new comparator.
 */
package ordering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class OrderComparatorsTest {
    @Test
    @SuppressWarnings("unchecked")
    public void naturalAndReverseOrderPairThroughReversed() {
        assertTrue(NaturalOrderComparator.ASCENDING.compare(1, 2) < 0);
        assertTrue(ReverseOrderComparator.DESCENDING.compare(1, 2) > 0);
        assertSame(ReverseOrderComparator.DESCENDING, NaturalOrderComparator.ASCENDING.reversed());
        assertSame(NaturalOrderComparator.ASCENDING, ReverseOrderComparator.DESCENDING.reversed());

        // Copied into an ArrayList since List.of lists are immutable and sort would throw.
        List<String> words = new ArrayList<>(List.of("b", "c", "a"));
        words.sort(NaturalOrderComparator.ASCENDING.reversed());
        assertEquals(List.of("c", "b", "a"), words);
    }
}
