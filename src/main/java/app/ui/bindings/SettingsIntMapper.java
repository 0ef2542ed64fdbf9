/*
 * Casts its argument to Integer and returns NavigationContent.identityOffset of it.
 */
package app.ui.bindings;

public final class SettingsIntMapper implements kotlin.jvm.functions.Function1 {
   @Override
   public final Object invoke(Object value) {
      return NavigationContent.identityOffset((Integer) value);
   }
}
