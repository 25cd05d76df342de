/*
 * Constant view ids of the picker row; the class is not instantiable.
 */
package pickerui;

import resources.R;

/**
 * The view ids of the source picker row.
 */
public final class ViewIds {
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;

    private ViewIds() {
    }
}
