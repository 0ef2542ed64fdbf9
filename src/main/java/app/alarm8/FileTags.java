/*
 * Public, non-final static FILE_TAG, set to the same literal as FILE_NAME.
 */
package app.alarm8;

public abstract class FileTags {
    public static String FILE_TAG = "xm.f";
}
