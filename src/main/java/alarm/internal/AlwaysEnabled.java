/*
 * Provides a check that returns true every time, with no state and no input.
 */
package alarm.internal;

public abstract class AlwaysEnabled {
    public static boolean isEnabled() {
        return true;
    }
}
