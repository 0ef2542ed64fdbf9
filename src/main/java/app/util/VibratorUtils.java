/*
 * Stops or starts device vibration through the vibrator system service, doing nothing when the
 * service is absent or the device has no vibrator.
 */
package app.util;

import android.content.Context;
import android.os.Vibrator;

import logging.Logger;

public abstract class VibratorUtils {
   public static void cancelVibration(Context context) {
      Vibrator vibrator = (Vibrator)context.getSystemService("vibrator");
      if (vibrator != null && vibrator.hasVibrator()) {
         vibrator.cancel();
      }

   }

   public static void vibrate(Context context, long length) {
      // Unlike in cancelVibration, any exception here is caught and logged rather than passed to
      // the caller.
      try {
         Vibrator vibrator = (Vibrator)context.getSystemService("vibrator");
         if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(length);
         }
      } catch (Exception e) {
         Logger.logError(e, "Error vibrating device");
      }

   }
}
