package app.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

/**
 * Read side of an open-addressing map: keys and values at the same slot, the subclass sets up
 * and fills the storage.
 */
public abstract class ObjectHashMapBase {
	public long[] metadata = ScatterSetKt.EMPTY;
	public Object[] keys = HashUtils.EMPTY_ARRAY;
	public Object[] values = HashUtils.EMPTY_ARRAY;
	public int capacity;
	public int size;
	public int growthLeft;

	protected ObjectHashMapBase(DefaultConstructorMarker marker) {
	}

	public final int getCapacity() {
		return capacity;
	}

	public final int getSize() {
		return size;
	}

	/** The value of key, or null when the map does not hold it. */
	public final Object get(Object key) {
		int index = findKeyIndex(key);
		return index >= 0 ? values[index] : null;
	}

	/** The slot of key, or -1 when the map does not hold it. */
	final int findKeyIndex(Object key) {
		if (capacity == 0) {
			return -1;
		}
		int hash = ScatterSetKt.hash(key != null ? key.hashCode() : 0);
		int index = ScatterSetKt.probeStart(hash, capacity);
		while (true) {
			long slot = ScatterSetKt.readRawMetadata(metadata, index);
			if (slot == ScatterSetKt.EMPTY_SLOT) {
				return -1;
			}
			if (slot == (hash & 0x7F) && Intrinsics.areEqual(keys[index], key)) {
				return index;
			}
			index = ScatterSetKt.nextSlot(index, capacity);
		}
	}
}
