/*
 * Holds one public static, non-final TAG string that any code can reassign.
 */
package alarm;

public abstract class AlarmPrefsKeys {
   public static String TAG = "al.i";
}
