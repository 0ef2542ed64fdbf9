/*
 * Holds one public static, non-final TAG string that any code can reassign.
 */
package alarm;

public abstract class AlarmTags {
   public static String TAG = "al.i";
}
