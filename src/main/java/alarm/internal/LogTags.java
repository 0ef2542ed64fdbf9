/*
 * Holds a shared log tag in a public static field that is not final, so any code can reassign it.
 */
package alarm.internal;

public abstract class LogTags {
    public static String TAG = "kj.a";
}
