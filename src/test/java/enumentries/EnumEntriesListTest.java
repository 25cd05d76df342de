/*
 * Checks the list that enumEntriesOf builds over Modality.values(): its size, lookup by position
 * and by entry, and the bounds check.
 */
package enumentries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.TimeUnit;
import kotlin.enums.EnumEntries;
import model.Modality;
import org.junit.Test;

public class EnumEntriesListTest {
    @Test
    public void entriesAreFoundByOrdinal() {
        // The raw EnumEntries type lets the test pass another enum's value to contains below.
        EnumEntries entries = EnumEntriesKt.enumEntriesOf(Modality.values());
        assertEquals(4, entries.size());
        assertSame(Modality.OPEN, entries.get(2));
        assertEquals(2, entries.indexOf(Modality.OPEN));
        assertEquals(3, entries.lastIndexOf(Modality.ABSTRACT));
        // SECONDS has ordinal 3 too, but it is not the entry there.
        assertFalse(entries.contains(TimeUnit.SECONDS));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(4));
    }
}
