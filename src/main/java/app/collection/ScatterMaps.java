/*
 * Supplies MutableScatterMap instances; newEmpty allocates a new default-capacity map on every
 * call.
 */
package app.collection;

import androidx.collection.MutableScatterMap;

public abstract class ScatterMaps {
	private static final MutableScatterMap EMPTY = new MutableScatterMap(0);
	
	public static final MutableScatterMap newEmpty() {
		return new MutableScatterMap();
	}
}
