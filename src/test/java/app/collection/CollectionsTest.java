/*
 * Builds a ScatterMapStorage by hand, with ascending hash codes, one tombstone value and
 * hasDeletedEntries set, then checks lookup and compaction. The tombstoned key 4 reads as null,
 * like a missing key, and the absent key 5 gives the default. compact drops the tombstone, so size
 * goes from 4 to 3 and 8 moves to index 1.
 */
package app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void sparseArrayHelpersFindAndCompact() {
        ScatterMapStorage storage = new ScatterMapStorage();
        storage.hashCodes = new int[] {2, 4, 8, 16};
        storage.values = new Object[] {"two", ScatterMapKt.getTombstone(), "eight", "sixteen"};
        storage.size = 4;
        storage.hasDeletedEntries = true;
        assertEquals("eight", ScatterMapKt.getOrNull(storage, 8));
        assertNull(ScatterMapKt.getOrNull(storage, 4));
        assertEquals("none", ScatterMapKt.getOrDefault(storage, 5, "none"));
        ScatterMapKt.compact(storage);
        assertEquals(3, storage.size);
        assertEquals(8, storage.hashCodes[1]);
        assertEquals("sixteen", ScatterMapKt.getOrNull(storage, 16));
    }
}
