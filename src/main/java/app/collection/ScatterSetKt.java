/*
 * Sizing arithmetic for the open-addressing set and map: capacityFor rounds a slot count up to 2^n
 * - 1, normalizeCapacity adds room for the load factor, and thresholdFor gives how many elements
 * fit before growing.
 */
package app.collection;

/**
 * Sizing and metadata helpers of the open-addressing set and map. Each slot has one metadata
 * byte: 0x80 empty, 0xFF the sentinel after the last slot, 0..0x7F a full slot (7 bits of its
 * hash).
 */
public abstract class ScatterSetKt {
	/** One group of metadata for capacity 0: the sentinel byte, then empty bytes. */
	public static final long[] EMPTY = {-9187201950435737345L};

	/** Slots needed to hold the given number of elements below the load factor. */
	public static final int normalizeCapacity(int elements) {
		if (elements == 7) {
			return 8;
		}
		// e.g. 14 elements need 14 + 13/7 = 15 slots.
		return elements + (elements - 1) / 7;
	}

	/** The smallest capacity of the form 2^n - 1 that has the requested slots. */
	public static final int capacityFor(int requested) {
		// e.g. 10 has 28 leading zeros, so -1 >>> 28 = 15; zero or negative requests give 0.
		return requested > 0 ? -1 >>> Integer.numberOfLeadingZeros(requested) : 0;
	}

	/** How many elements a capacity holds before it must grow (7/8 load factor). */
	public static final int thresholdFor(int capacity) {
		if (capacity == 7) {
			return 6;
		}
		// e.g. capacity 15 holds 15 - 15/8 = 14 elements.
		return capacity - capacity / 8;
	}
}
