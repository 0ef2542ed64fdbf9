/*
 * Holds FILE_NAME as a public static field that is not final.
 */
package app.alarm8;

public abstract class FileNames {

    public static String FILE_NAME = "xm.f";

}
