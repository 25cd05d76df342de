/*
 * Sets up the storage of a long-element hash set: a metadata word array holding one byte per slot,
 * and an elements array sized to the slot count.
 */
package app.collection;

import kotlin.collections.ArraysKt;
import util.Preconditions;

public final class LongHashSet extends ScatterSetBase {
	private int threshold;
	
	public LongHashSet(int capacity) {
		super(null);
		// Zero is accepted; only negative values are rejected.
		if (capacity < 0) {
			Preconditions.throwIllegalArgument("Capacity must be a positive value.");
		}
		initCapacity(ScatterSetKt.normalizeCapacity(capacity));
	}
	
	private final void updateThreshold() {
		threshold = ScatterSetKt.thresholdFor(getCapacity()) - growthLeft;
	}
	
	private final void allocateWords(int capacity) {
		long[] words;
		if (capacity == 0) {
			words = ScatterSetKt.EMPTY;
		}
		else {
			// Rounds capacity + 15 down to a multiple of 8 to get the byte count. Capacity 7 gives
			// 22 & -8 = 16 bytes, which is 2 words.
			int rounded = capacity + 15 & -8;
			int wordCount = rounded >> 3;
			words = new long[wordCount];
			ArraysKt.fill(words, -9187201950435737472L, 0, words.length);
		}
		metadata = words;
		// Mark the sentinel byte that follows the last slot.
		int index = capacity >> 3;
		long old = words[index];
		// For capacity 7, index is 0 and the mask is 255 shifted left by 56, setting the top byte
		// of word 0.
		long mask = 255L << ((capacity & 7) << 3);
		words[index] = old & ~mask | mask;
		updateThreshold();
	}
	
	private final void initCapacity(int requested) {
		int newCapacity;
		// Non-zero requests get at least 7 slots; zero leaves capacity at 0.
		if (requested > 0) {
			int needed = ScatterSetKt.capacityFor(requested);
			newCapacity = Math.max(7, needed);
		}
		else {
			newCapacity = 0;
		}
		capacity = newCapacity;
		allocateWords(newCapacity);
		elements = new long[newCapacity];
	}
}
