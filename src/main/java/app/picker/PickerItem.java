/*
 * Base for one entry in a source picker. It holds the icon, title, intent supplier and request
 * code used to show and launch the entry. Subclasses decide the permission it needs (null for
 * none), its rationale text, and how a returned intent becomes a Uri. The cancel and state hooks
 * do nothing unless overridden.
 */
package app.picker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import functional.Provider;

import kotlin.jvm.internal.Intrinsics;

public abstract class PickerItem {
    private final int iconResId;
    private final String title;
    private final Provider<Intent> intent;
    /**
     * SourceManager compares this with the request code of an activity result to route the result
     * back to the item.
     */
    private final int requestCode;

    protected PickerItem(int iconResId, String title, Provider<Intent> intent, int requestCode) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.iconResId = iconResId;
        this.title = title;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public abstract Uri parseResult(Intent intent);
    public abstract String getPermission();
    public abstract Integer getRationaleResId();

    public final int getIconResId() {
        return iconResId;
    }

    public final Provider<Intent> getIntent() {
        return intent;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public final String getTitle() {
        return title;
    }

    public void onCancelled() {
    }

    public void restoreState(Bundle inBundle) {
    }

    public void saveState(Bundle outBundle) {
        Intrinsics.checkNotNullParameter(outBundle, "outBundle");
    }
}
