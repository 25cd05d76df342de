package app.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollectionsTest {
    @Test
    public void longSetTakesAndFindsEntries() {
        LongHashSet set = new LongHashSet(0);
        for (long i = 0; i < 100; i++) {
            assertTrue(set.add(i * 31));
        }
        assertFalse(set.add(62));
        assertEquals(100, set.getSize());
        assertTrue(set.contains(31 * 99));
        assertFalse(set.contains(32));
    }

    @Test
    public void mapTakesAndFindsEntries() {
        ObjectHashMap map = new ObjectHashMap(4);
        for (int i = 0; i < 50; i++) {
            map.put("key" + i, i);
        }
        assertEquals(7, map.put("key7", -7));
        assertEquals(50, map.getSize());
        assertEquals(-7, map.get("key7"));
        assertEquals(49, map.get("key49"));
        assertNull(map.get("key50"));
    }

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
