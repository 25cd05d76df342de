package app.ranges;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

abstract class RangesKt {

    /**
     * Creates a range from this value up to but excluding the specified [to] value.
     *
     * If the [to] value is less than or equal to [from] value, then the returned range is empty.
     */
    public static final IntRange intRangeUntil(int from, int to) {
        // to - 1 would wrap to Integer.MAX_VALUE when to is Integer.MIN_VALUE, so that case
        // returns the empty range. Otherwise intRangeUntil(0, 3) is 0..2, and intRangeUntil(3, 3)
        // is 3..2.
        return to <= Integer.MIN_VALUE ? IntRange.Companion.getEMPTY() : new IntRange(from, to - 1);
    }

    //
    // Int
    //

    /**
     * Returns this integer if it is within the [minimumValue] range, or the [minimumValue] if this integer is less than that, or the [maximumValue] if this integer is greater than that.
     *
     * @throws IllegalArgumentException if [minimumValue] is greater than [maximumValue].
     */
    public static final int coerceInInt(int value, int minimumValue, int maximumValue) {
        // Checked before any comparison, so an inverted range is rejected even when value needs no
        // change.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        }
        if (value < minimumValue) return minimumValue;
        if (value > maximumValue) return maximumValue;
        return value;
    }

    /**
     * Returns this integer if it is greater than or equal to the specified [minimumValue] value or the [minimumValue] otherwise.
     */
    public static final int coerceAtLeastInt(int value, int minimumValue) {
        // No validity check here; any minimum is accepted.
        return value < minimumValue ? minimumValue : value;
    }

    /**
     * Returns this integer if it is less than or equal to the specified [maximumValue] value or the [maximumValue] otherwise.
     */
    public static final int coerceAtMostInt(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    //
    // Long
    //

    /**
     * Returns this long if it is within the [minimumValue] range, or the [minimumValue] if this long is less than that, or the [maximumValue] if this long is greater than that.
     *
     * @throws IllegalArgumentException if [minimumValue] is greater than [maximumValue].
     */
    public static final long coerceInLong(long value, long minimumValue, long maximumValue) {
        // Same rule as the Int version: an inverted range throws before value is looked at.
        if (minimumValue > maximumValue)
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + ".");
        if (value < minimumValue) return minimumValue;
        if (value > maximumValue) return maximumValue;
        return value;
    }

    /**
     * Returns this long if it is greater than or equal to the specified [minimumValue] value or the [minimumValue] otherwise.
     */
    public static final long coerceAtLeastLong(long value, long minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    /**
     * Returns this long if it is less than or equal to the specified [maximumValue] value or the [maximumValue] otherwise.
     */
    public static final long coerceAtMostLong(long value, long maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * Returns a progression from this value down to the specified [to] value with the step -1.
     */
    public static final IntProgression intDownTo(int value, int to) {
        // intDownTo(5, 2) yields 5, 4, 3, 2; intDownTo(2, 5) is empty.
        return IntProgression.Companion.fromClosedRange(value, to, -1);
    }

    /**
     * Returns a progression over the same bounds with the given positive step, keeping the direction of the receiver.
     */
    public static final IntProgression withStep(IntProgression receiver, int step) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        // Only a positive step is accepted; the direction comes from the receiver, not from the
        // caller.
        kotlin.ranges.RangesKt.checkStepIsPositive(step > 0, step);
        int first = receiver.getFirst();
        int last = receiver.getLast();
        // A receiver stepping down flips the sign: bounds 10 and 1 with withStep 3 go to
        // fromClosedRange with step -3, giving 10, 7, 4, 1.
        if (receiver.getStep() <= 0) {
            step = -step;
        }
        return IntProgression.Companion.fromClosedRange(first, last, step);
    }
}
