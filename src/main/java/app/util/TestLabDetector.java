/*
 * Reports whether the system setting firebase.test.lab holds exactly true; a missing setting or
 * any other text gives false.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

public abstract class TestLabDetector {
   public static boolean isFirebaseTestLab(Context context) {
      String string = Settings.System.getString(context.getContentResolver(), "firebase.test.lab");
      return string != null && string.contentEquals("true");
   }
}
