package enumentries;

import p8.r_2;

public abstract class EnumEntriesKt {
    /**
     * The array is wrapped without copying, so later writes to it show through the list.
     */
    public static final EnumEntries enumEntriesOf(Enum[] entries) {
        r_2.e(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
