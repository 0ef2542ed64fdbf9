package app.ui.bindings;

/**
 * The argument must be a u.f_2; the result comes from transitionSpec.
 */
public final class ToolbarSetupMapper implements kotlin.jvm.functions.Function1 {
   @Override
   public final Object invoke(Object scope) {
      return NavigationContent.transitionSpec$lambda$7((u.f_2) scope);
   }
}
