/*
 * Renders the exit-vacation switch content with true as its first argument and a no-op click
 * action, and also provides the static no-op used by EmptyActionProvider. renderSwitchPreview
 * stores its EmptyActionProvider through $composer.u and reads it back through $composer.C, so
 * later runs reuse that object instead of building a new one.
 */
package app.ui.bindings;

final class SwitchPreviewContentLambda implements kotlin.jvm.functions.Function2 {
   public static final SwitchPreviewContentLambda INSTANCE = new SwitchPreviewContentLambda();

   SwitchPreviewContentLambda() {
   }

   /**
    * Always returns Unit.INSTANCE, by way of the private helper.
    */
   public static kotlin.Unit emptyAction() {
      return emptyAction$lambda$1$lambda$0();
   }

   private static final kotlin.Unit emptyAction$lambda$1$lambda$0() {
      return kotlin.Unit.INSTANCE;
   }

   public final void renderSwitchPreview(j1.t_2 $composer, int $changed) {
      if (($changed & 3) == 2 && $composer.j()) {
         $composer.M();
      } else {
         if (j1.e0_2.j()) {
            j1.e0_2.n(-1216529483, $changed, -1, "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons$ExitVacationButtonComposableKt.lambda-3.<anonymous> (ExitVacationButtonComposable.kt:59)");
         }

         // remembered no-op click action for the preview
         $composer.V(-68137032);
         Object remembered = $composer.C();
         // A new provider is made only when $composer.C() returns the j1.t_2.a.a() value;
         // otherwise the stored one is cast and reused.
         if (remembered == j1.t_2.a.a()) {
            remembered = new EmptyActionProvider();
            $composer.u(remembered);
         }

         kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) remembered;
         $composer.P();
         ExitVacationButtonKt.ExitVacationButtonContent(true, action, y1.n_2.a_5, $composer, 438, 0);
         if (j1.e0_2.j()) {
            j1.e0_2.m();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderSwitchPreview((j1.t_2) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }
}
