package app.collection;

/**
 * Sizing and metadata helpers of the open-addressing set and map. Each slot has one metadata
 * byte: 0x80 empty, 0xFF the sentinel after the last slot, 0..0x7F a full slot (7 bits of its
 * hash).
 */
public abstract class ScatterSetKt {
	/** One group of metadata for capacity 0: the sentinel byte, then empty bytes. */
	public static final long[] EMPTY = {-9187201950435737345L};

	static final long EMPTY_SLOT = 0x80L;

	/** Slots needed to hold the given number of elements below the load factor. */
	public static final int normalizeCapacity(int elements) {
		if (elements == 7) {
			return 8;
		}
		return elements + (elements - 1) / 7;
	}

	/** The smallest capacity of the form 2^n - 1 that has the requested slots. */
	public static final int capacityFor(int requested) {
		return requested > 0 ? -1 >>> Integer.numberOfLeadingZeros(requested) : 0;
	}

	/** How many elements a capacity holds before it must grow (7/8 load factor). */
	public static final int thresholdFor(int capacity) {
		if (capacity == 7) {
			return 6;
		}
		return capacity - capacity / 8;
	}

	static final int hash(int hashCode) {
		int hash = hashCode * -862048943;
		return hash ^ hash << 16;
	}

	static final long readRawMetadata(long[] metadata, int index) {
		return metadata[index >> 3] >> ((index & 7) << 3) & 0xFF;
	}

	static final void writeRawMetadata(long[] metadata, int index, long value) {
		int shift = (index & 7) << 3;
		metadata[index >> 3] = metadata[index >> 3] & ~(0xFFL << shift) | value << shift;
	}

	/** The slot where the hash's probe path starts. */
	static final int probeStart(int hash, int capacity) {
		return (hash >>> 7) % capacity;
	}

	static final int nextSlot(int index, int capacity) {
		return index + 1 == capacity ? 0 : index + 1;
	}

	/** The first empty slot on the hash's probe path. */
	static final int findEmptySlot(long[] metadata, int capacity, int hash) {
		int index = probeStart(hash, capacity);
		while (readRawMetadata(metadata, index) != EMPTY_SLOT) {
			index = nextSlot(index, capacity);
		}
		return index;
	}
}
