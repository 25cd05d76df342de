/*
 * Shared fields of an open-addressing map: parallel key and value arrays indexed by slot, metadata
 * words, and a count of insertions allowed before growth. They start as empty arrays with capacity
 * 0, and subclasses size and fill them.
 */
package app.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import util.HashUtils;

/**
 * Storage of an open-addressing map: keys and values at the same slot, the subclass sets it up
 * and fills it.
 */
public abstract class ObjectHashMapBase {
	public long[] metadata = ScatterSetKt.EMPTY;
	public Object[] keys = HashUtils.EMPTY_ARRAY;
	public Object[] values = HashUtils.EMPTY_ARRAY;
	public int capacity;
	public int growthLeft;

	protected ObjectHashMapBase(DefaultConstructorMarker marker) {
	}

	public final int getCapacity() {
		return capacity;
	}
}
