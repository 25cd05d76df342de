/*
 * Allocates storage for an object-keyed hash map: metadata words plus parallel keys and values
 * arrays with one entry per slot. The constructor rejects negative capacities and normalises the
 * rest. initCapacity then sets capacity, metadata and the threshold before allocating the two
 * arrays.
 */
package app.collection;

import kotlin.collections.ArraysKt;
import util.HashUtils;
import util.Preconditions;

public final class ObjectHashMap extends ObjectHashMapBase {
	private int threshold;
	
	public ObjectHashMap(int initialCapacity) {
		super(null);
		if (initialCapacity < 0) {
			Preconditions.throwIllegalArgument("Capacity must be a positive value.");
		}
		this.initCapacity(ScatterSetKt.normalizeCapacity(initialCapacity));
	}
	
	private final void updateThreshold() {
		// Derived from both the current capacity and growthLeft, so it must be recomputed after
		// either changes.
		this.threshold = ScatterSetKt.thresholdFor(this.getCapacity()) - this.growthLeft;
	}
	
	private final void allocateWords(int capacity) {
		long[] words;
		if (capacity == 0) {
			words = ScatterSetKt.EMPTY;
		} else {
			// Uses the same rounding as the set. Capacity 15 gives 30 & -8 = 24 bytes, or 3 words,
			// with the sentinel in word 1 at shift 56.
			int rounded = capacity + 15 & -8;
			int wordCount = rounded >> 3;
			words = new long[wordCount];
			long allEmpty = -9187201950435737472L;
			ArraysKt.fill(words, allEmpty, 0, words.length);
			// Mark the sentinel byte that follows the last slot.
			int index = capacity >> 3;
			long old = words[index];
			long mask = 255L << ((capacity & 7) << 3);
			words[index] = old & ~mask | mask;
		}
		
		this.metadata = words;
		this.updateThreshold();
	}
	
	private final void initCapacity(int requested) {
		int newCapacity;
		if (requested > 0) {
			int needed = ScatterSetKt.capacityFor(requested);
			newCapacity = Math.max(7, needed);
		} else {
			newCapacity = 0;
		}
		
		// Assigned before allocateWords because its updateThreshold calls getCapacity().
		this.capacity = newCapacity;
		this.allocateWords(newCapacity);
		Object[] array;
		// Zero capacity shares HashUtils.EMPTY_ARRAY for both keys and values instead of
		// allocating. Otherwise each gets its own array, so writes to one never reach the other.
		if (newCapacity == 0) {
			array = HashUtils.EMPTY_ARRAY;
		} else {
			array = new Object[newCapacity];
		}
		
		this.keys = array;
		if (newCapacity == 0) {
			array = HashUtils.EMPTY_ARRAY;
		} else {
			array = new Object[newCapacity];
		}
		
		this.values = array;
	}
}
