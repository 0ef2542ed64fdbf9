/*
 * Casts its argument to u.f_2, passes it to SettingsContent.contentTransform$lambda$7 and returns
 * the result.
 */
package app.ui.bindings;

public final class NotificationStateMapperLambda implements kotlin.jvm.functions.Function1 {
   @Override
   public final Object invoke(Object scope) {
      return SettingsContent.contentTransform$lambda$7((u.f_2) scope);
   }
}
