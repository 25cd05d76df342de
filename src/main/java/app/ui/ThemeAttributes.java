/*
 * Resolves a theme attribute to the data int of its final value; the int and color variants return
 * the same value.
 */
package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

public abstract class ThemeAttributes {
   public static final int resolveThemeAttribute(Resources.Theme theme, int resolveFrom) {
      TypedValue value = new TypedValue();
      // Passing true follows references, so a color attribute pointing at a color resource yields
      // the color itself.
      theme.resolveAttribute(resolveFrom, value, true);
      return value.data;
   }

   public static final int resolveThemeAttributeInt(Resources.Theme theme, int resolveFrom) {
      return resolveThemeAttribute(theme, resolveFrom);
   }

   public static final int resolveThemeAttributeColor(Resources.Theme theme, int resolveFrom) {
      return resolveThemeAttribute(theme, resolveFrom);
   }
}
