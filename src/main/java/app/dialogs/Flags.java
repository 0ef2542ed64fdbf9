/*
 * Exposes one check, isEnabled, which returns true on every call.
 */
package app.dialogs;

public abstract class Flags {
   public static boolean isEnabled() {
      return true;
   }
}
