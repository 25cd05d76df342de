package app.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Read side of an open-addressing set of longs: the subclass sets up and fills the storage.
 */
public abstract class ScatterSetBase {
	public long[] metadata = ScatterSetKt.EMPTY;
	public long[] elements = new long[0];
	public int capacity;
	public int size;
	public int growthLeft;

	protected ScatterSetBase(DefaultConstructorMarker marker) {
	}

	public final int getCapacity() {
		return capacity;
	}

	public final int getSize() {
		return size;
	}

	public final boolean contains(long element) {
		return findElementIndex(element) >= 0;
	}

	/** The slot of element, or -1 when the set does not hold it. */
	final int findElementIndex(long element) {
		if (capacity == 0) {
			return -1;
		}
		int hash = ScatterSetKt.hash(Long.hashCode(element));
		int index = ScatterSetKt.probeStart(hash, capacity);
		while (true) {
			long slot = ScatterSetKt.readRawMetadata(metadata, index);
			if (slot == ScatterSetKt.EMPTY_SLOT) {
				return -1;
			}
			if (slot == (hash & 0x7F) && elements[index] == element) {
				return index;
			}
			index = ScatterSetKt.nextSlot(index, capacity);
		}
	}
}
