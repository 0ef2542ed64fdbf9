/*
 * isEnabled returns true on every call and reads no state.
 */
package app.alarm8;

public abstract class Flags {
    public static boolean isEnabled() {
        return true;
    }
}
