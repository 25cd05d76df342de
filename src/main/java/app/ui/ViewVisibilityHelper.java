/*
 * Maps true to VISIBLE and false to GONE, never to INVISIBLE.
 */
package app.ui;

import android.view.View;

public abstract class ViewVisibilityHelper {
   public static void setVisible(View view, boolean visible) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
   }
}
