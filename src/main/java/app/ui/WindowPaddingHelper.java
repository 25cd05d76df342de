/*
 * Pads a view, or an activity's decor view, by the system window insets on its top, its bottom or
 * both. applyPadding records the view's padding once and installs an insets listener that adds the
 * current insets on each dispatch. The $default variants set omitted flags to true before
 * delegating.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public abstract class WindowPaddingHelper {
   public static void applyPadding$default(View view, boolean top, boolean bottom, int mask, Object marker) {
      if ((mask & 1) != 0) {
         top = true;
      }

      if ((mask & 2) != 0) {
         bottom = true;
      }

      applyPadding(view, top, bottom);
   }

   public static final void applyPadding(View view, boolean top, boolean bottom) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      // Padding is captured at registration, so each dispatch adds insets to the original value
      // instead of stacking them; for example, top padding 16 with a 24 status bar gives 40 on
      // every pass, not 64 on the second.
      int initialTop = view.getPaddingTop();
      int initialBottom = view.getPaddingBottom();
      ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
         @Override
         public final WindowInsetsCompat onApplyWindowInsets(View listenerView, WindowInsetsCompat insets) {
            Intrinsics.checkNotNullParameter(listenerView, "<unused var>");
            Intrinsics.checkNotNullParameter(insets, "insets");
            int insetTop = top ? WindowPaddingHelper.getTopInset(insets) : 0;
            int insetBottom = bottom ? WindowPaddingHelper.getBottomInset(insets) : 0;
            view.setPadding(view.getPaddingLeft(), initialTop + insetTop, view.getPaddingRight(), initialBottom + insetBottom);
            // Returns the insets reduced by what was applied, so child views do not pad for the
            // same space again.
            return insets.inset(0, insetTop, 0, insetBottom);
         }
      });
   }

   private static final int getTopInset(WindowInsetsCompat insets) {
      // The top covers system bars and display cutout; the bottom covers system bars and the
      // keyboard, so content moves above an open IME.
      return insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout()).top;
   }

   private static final int getBottomInset(WindowInsetsCompat insets) {
      return insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime()).bottom;
   }

   public static void applyActivityPadding$default(Activity activity, boolean top, boolean bottom, int mask, Object marker) {
      if ((mask & 1) != 0) {
         top = true;
      }

      if ((mask & 2) != 0) {
         bottom = true;
      }

      applyActivityPadding(activity, top, bottom);
   }

   public static final void applyActivityPadding(Activity activity, boolean top, boolean bottom) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      View decorView = activity.getWindow().getDecorView();
      Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
      applyPadding(decorView, top, bottom);
   }
}
