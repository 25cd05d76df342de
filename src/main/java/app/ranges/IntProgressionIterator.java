/*
 * Yields first, first plus step, and so on through last, with emptiness decided once at
 * construction and a flag marking when the final element has been returned. A first equal to last
 * gives exactly one element.
 */
package app.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    private final int finalElement;
    private boolean hasRemaining;
    private final int step;
    private int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = false;
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasRemaining = hasElements;
        // In the empty case nextValue equals finalElement, so nextInt() reaches the end branch and
        // throws NoSuchElementException.
        this.nextValue = !hasElements ? this.finalElement : first;
    }

    @Override
    public int nextInt() {
        int value = this.nextValue;
        // The end is found by equality, so last is expected to lie a whole number of steps from
        // first. Example: first 1, last 7, step 3 yields 1, 4, 7; hasNext is then false and a
        // further call throws.
        if (value == this.finalElement) {
            if (hasNext()) {
                this.hasRemaining = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.nextValue += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasRemaining;
    }
}
