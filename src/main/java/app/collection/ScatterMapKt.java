/*
 * Helpers over ScatterMapStorage, which keeps parallel hashCodes and values arrays plus a size.
 * Removed values are marked with one shared tombstone object. Lookups treat a tombstone as absent,
 * and compact squeezes tombstones out.
 */
package app.collection;

import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

public abstract class ScatterMapKt {
	// Marks a removed value until the storage is compacted.
	private static final Object TOMBSTONE = new Object();
	
	public static final void compact(ScatterMapStorage map) {
		compactEntries(map);
	}
	
	public static final Object getTombstone() {
		return TOMBSTONE;
	}
	
	/**
	 * find returns a negative index for a missing key, and both a miss and a tombstone give null.
	 */
	public static final Object getOrNull(ScatterMapStorage map, int key) {
		Intrinsics.checkNotNullParameter(map, "<this>");
		int index = HashUtils.find(map.hashCodes, map.size, key);
		Object result;
		if (index >= 0) {
			Object value = map.values[index];
			result = value != TOMBSTONE ? value : null;
		} else {
			result = null;
		}
		
		return result;
	}
	
	public static final Object getOrDefault(ScatterMapStorage map, int key, Object defaultValue) {
		Intrinsics.checkNotNullParameter(map, "<this>");
		int index = HashUtils.find(map.hashCodes, map.size, key);
		Object result;
		// A stored null is returned as null, not replaced by defaultValue; only a miss or a
		// tombstone yields the default.
		if (index >= 0) {
			result = map.values[index];
			if (result == TOMBSTONE) {
				result = defaultValue;
			}
		} else {
			result = defaultValue;
		}
		return result;
	}
	
	// Moves live entries to the front, dropping tombstones.
	private static final void compactEntries(ScatterMapStorage map) {
		int size = map.size;
		int[] keys = map.hashCodes;
		Object[] values = map.values;
		int write = 0;
		
		// Keeps the relative order of live entries. For example, values [a, T, b] with size 3
		// become [a, b, null] with size 2.
		for (int read = 0; read < size; ++read) {
			Object value = values[read];
			if (value != TOMBSTONE) {
				if (read != write) {
					keys[write] = keys[read];
					
					values[write] = values[read];
					// Clears the vacated value slot. hashCodes past the new size keep stale
					// entries that lie beyond size.
					values[read] = null;
				}
				++write;
			}
		}
		
		map.hasDeletedEntries = false;
		map.size = write;
	}
}
