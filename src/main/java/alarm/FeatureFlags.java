/*
 * A feature switch fixed on: isEnabled returns true unconditionally.
 */
package alarm;

public abstract class FeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
