/*
 * Converts between dp and pixels using densityDpi / 160 as the scale; for example, at 480 dpi the
 * factor is 3, so 16 dp gives 48 px and 48 px gives back 16 dp.
 */
package app.util;

import android.content.Context;

public abstract class DimensionUtils {
   public static float dpToPx(int dp, Context context) {
      return (float)dp * ((float)context.getResources().getDisplayMetrics().densityDpi / 160.0F);
   }

   public static float pxToDp(float px, Context context) {
      return px / ((float)context.getResources().getDisplayMetrics().densityDpi / 160.0F);
   }
}
