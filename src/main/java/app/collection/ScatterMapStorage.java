/*
 * Fields only, with no methods, so keeping hashCodes and values aligned is up to the code that
 * writes them.
 */
package app.collection;

/**
 * Sparse int-keyed storage: keys sorted in hashCodes, values at the same index, removed values
 * marked with ScatterMapKt's tombstone until compacted.
 */
public class ScatterMapStorage {
	public int[] hashCodes;
	public Object[] values;
	public int size;
	public boolean hasDeletedEntries;
}
