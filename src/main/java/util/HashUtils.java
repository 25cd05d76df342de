/*
 * A shared empty Object array and an int binary search.
 */
package util;

public abstract class HashUtils {
	public static final Object[] EMPTY_ARRAY = new Object[0];

	/**
	 * Binary search over the first size entries of the sorted keys: the index of key, or the
	 * bitwise complement of its insertion point when absent.
	 */
	public static final int find(int[] keys, int size, int key) {
		int low = 0;
		int high = size - 1;
		while (low <= high) {
			// The unsigned shift halves the sum without going negative, even when low + high
			// overflows int.
			int middle = (low + high) >>> 1;
			int value = keys[middle];
			if (value < key) {
				low = middle + 1;
			} else if (value > key) {
				high = middle - 1;
			} else {
				return middle;
			}
		}
		// For example, keys {2, 5, 9} with size 3 and key 6 end with low 2 and return ~2, which is
		// -3; callers recover the insertion point with ~result.
		return ~low;
	}
}
