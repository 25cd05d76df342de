/*
 * Shared fields of an open-addressing set of longs: metadata words, the element array, capacity
 * and remaining growth, starting empty with capacity 0 for subclasses to size.
 */
package app.collection;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Storage of an open-addressing set of longs: the subclass sets it up and fills it.
 */
public abstract class ScatterSetBase {
	public long[] metadata = ScatterSetKt.EMPTY;
	public long[] elements = new long[0];
	public int capacity;
	public int growthLeft;

	protected ScatterSetBase(DefaultConstructorMarker marker) {
	}

	public final int getCapacity() {
		return capacity;
	}
}
