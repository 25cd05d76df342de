package enumentries;

import d8.d_2;

import d8.k_2;

import java.io.Serializable;

import p8.r_2;

final class EnumEntriesList extends d_2 implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        r_2.e(entries, "entries");
        this.entries = entries;
    }

    public boolean containsEntry(Enum element) {
        r_2.e(element, "element");
        // Matches by identity, and only at the element's ordinal position. An equal-ordinal
        // constant from another enum is not contained.
        return ((Enum) k_2.J(this.entries, element.ordinal())) == element;
    }

    @Override
    public Enum get(int index) {
        // The index is checked against the array length before the array is read.
        d_2.n.b(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public int d() {
        return this.entries.length;
    }

    public int indexOfEntry(Enum element) {
        r_2.e(element, "element");
        return indexOf(element);
    }

    /** Looks the element up by its ordinal; -1 if it is not the entry at that position. */
    public int ordinalIndexOf(Enum element) {
        r_2.e(element, "element");
        int ordinal = element.ordinal();
        // The entry's position is taken as its ordinal. For example, ordinal 2 is found only if
        // entries[2] is that same constant.
        if (((Enum) k_2.J(this.entries, ordinal)) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            return containsEntry((Enum) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Enum) {
            return ordinalIndexOf((Enum) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Delegates to the ordinal lookup, so this always returns the same value as indexOf().
        if (obj instanceof Enum) {
            return indexOfEntry((Enum) obj);
        }
        return -1;
    }
}
