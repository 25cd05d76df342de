/*
 * Holds the picker's layout resource id as a constant; the class cannot be instantiated.
 */
package pickerui;

import resources.R;

/**
 * The layouts of the source picker.
 */
public final class Layouts {
    /** One source row: an icon ({@link ViewIds#icon}) and a title ({@link ViewIds#title}). */
    public static final int sourceItem = R.layout.picker_source_item;

    private Layouts() {
    }
}
