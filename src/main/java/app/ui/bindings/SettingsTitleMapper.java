/*
 * Casts its argument to Integer and returns NavigationContent.negateOffset of it.
 */
package app.ui.bindings;

public final class SettingsTitleMapper implements kotlin.jvm.functions.Function1 {
   @Override
   public final Object invoke(Object value) {
      return NavigationContent.negateOffset((Integer) value);
   }
}
