/*
 * Sets a view visible or gone through the helper; a hidden view is GONE, so it gives up its layout
 * space.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewVisibility {
   public static final void setVisible(View view, boolean visible) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewVisibilityHelper.setVisible(view, visible);
   }
}
