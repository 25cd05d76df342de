package app.ui;

import android.view.View;

public abstract class ViewVisibilityHelper {
   /**
    * Maps only to VISIBLE or GONE, never INVISIBLE.
    */
   public static void setVisible(View view, boolean visible) {
      // 0 is VISIBLE, 8 is GONE
      view.setVisibility(visible ? 0 : 8);
   }
}
