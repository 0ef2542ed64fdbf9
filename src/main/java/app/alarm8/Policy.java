/*
 * isAllowed returns true on every call and reads no state.
 */
package app.alarm8;

public abstract class Policy {

    public static boolean isAllowed() {
        return true;
    }
}
