/*
 * Presents an array of enum constants as a read-only EnumEntries list that keeps the array itself.
 * Lookups use each constant's ordinal instead of scanning: an element is found only if the array
 * holds that very instance at its ordinal. Any non-Enum argument gives false or -1.
 */
package enumentries;

import kotlin.collections.AbstractList;

import kotlin.collections.ArraysKt;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    public boolean containsEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull returns null for an ordinal past the end, so the check yields false rather
        // than throwing. Example: entries [A, B] and element B, ordinal 1, give entries[1] == B,
        // so true.
        return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        // Rejects an index outside 0 until size before reading the array.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index];
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return indexOf(element);
    }

    /** Looks the element up by its ordinal; -1 if it is not the entry at that position. */
    public int ordinalIndexOf(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        if (ArraysKt.getOrNull(this.entries, ordinal) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final boolean contains(Object element) {
        if (element instanceof Enum) {
            return containsEntry((Enum) element);
        }
        return false;
    }

    @Override
    public final int indexOf(Object element) {
        if (element instanceof Enum) {
            return ordinalIndexOf((Enum) element);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (element instanceof Enum) {
            // Routes through indexOf to the ordinal lookup, so it returns the same index as
            // indexOf.
            return indexOfEntry((Enum) element);
        }
        return -1;
    }
}
