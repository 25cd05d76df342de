/*
 * Tints drawables with one color, from a given drawable or from a resource id, through static
 * methods on a stateless singleton.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

public final class DrawableTinter {
   public static final DrawableTinter INSTANCE = new DrawableTinter();

   private DrawableTinter() {
   }

   public static final Drawable tint(int color, Drawable drawable) {
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      // Wrapping and then mutating gives the drawable its own state, so the tint does not spread
      // to other drawables loaded from the same resource.
      Drawable tinted = DrawableCompat.wrap(drawable).mutate();
      Intrinsics.checkNotNullExpressionValue(tinted, "mutate(...)");
      tinted.setTint(color);
      return tinted;
   }

   public static final Drawable tintFromResource(Context context, int color, int drawableResId) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Resource id 0 is reported and yields null; a resource that cannot be loaded also yields
      // null, but without a report.
      if (drawableResId == 0) {
         Logger.INSTANCE.report(new IllegalArgumentException("Trying to tint a drawable with an invalid resource id."));
         return null;
      } else {
         Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
         return drawable != null ? tint(color, drawable) : null;
      }
   }
}
