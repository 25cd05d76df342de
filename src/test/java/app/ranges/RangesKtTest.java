/*
 * Checks the range helpers in RangesKt: exclusive upper bounds, clamping, and stepping through a
 * descending progression.
 */
package app.ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import org.junit.Test;

public class RangesKtTest {
    @Test
    public void untilCoerceAndStep() {
        assertEquals(new IntRange(0, 2), RangesKt.intRangeUntil(0, 3));
        // With an upper bound of Integer.MIN_VALUE there is no value below it, so the range is
        // empty.
        assertTrue(RangesKt.intRangeUntil(0, Integer.MIN_VALUE).isEmpty());
        assertEquals(5, RangesKt.coerceInInt(9, 1, 5));
        // A minimum above the maximum is refused.
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceInLong(3L, 5L, 1L));

        // withStep takes a positive 3 and keeps the descending direction of 10 down to 1, so the
        // iterator yields 10, 7, 4, 1.
        IntProgression stepped = RangesKt.withStep(RangesKt.intDownTo(10, 1), 3);
        IntProgressionIterator iterator = new IntProgressionIterator(stepped.getFirst(), stepped.getLast(), stepped.getStep());
        List<Integer> values = new ArrayList<>();
        iterator.forEachRemaining(values::add);
        assertEquals(List.of(10, 7, 4, 1), values);
        assertThrows(IllegalArgumentException.class, () -> RangesKt.withStep(stepped, 0));
    }
}
