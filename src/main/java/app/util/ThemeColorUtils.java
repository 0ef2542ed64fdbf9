/*
 * Resolves a color resource id to an int color using the context's current theme.
 */
package app.util;

import android.content.Context;

public abstract class ThemeColorUtils {
   public static int getThemeColor(Context context, int resId) {
      return context.getResources().getColor(resId, context.getTheme());
   }
}
