/*
 * Draws the vacation-mode close icon as a stateless two-argument callback. ExitVacationSingletons
 * wraps its single INSTANCE under the same numeric key that renderCloseIcon passes to its tracing
 * call.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.R;

import d0.u2_2;
import g1.g3_2;
import g1.k3_2;

final class CloseIconContentLambda implements kotlin.jvm.functions.Function2 {
   public static final CloseIconContentLambda INSTANCE = new CloseIconContentLambda();

   CloseIconContentLambda() {
   }

   public final void renderCloseIcon(j1.t_2 $composer, int $changed) {
      // When the low two bits of $changed are exactly 2 and $composer.j() is true, nothing is
      // drawn and only $composer.M() is called.
      if (($changed & 3) == 2 && $composer.j()) {
         $composer.M();
      } else {
         if (j1.e0_2.j()) {
            j1.e0_2.n(1337189821, $changed, -1, "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons$ExitVacationButtonComposableKt.lambda-2.<anonymous> (ExitVacationButtonComposable.kt:42)");
         }

         y1.n_2 iconModifier = u2_2.p(y1.n_2.a_5, t3.j_2.n(24));
         // The vacation-mode title string is reused as the icon's second argument.
         g3_2.d(c3.d_2.c(R.drawable.ic_close_accent_24dp, $composer, 6), c3.g_2.a(R.string.setting_vacationMode_title, $composer, 6), iconModifier, k3_2.a.a($composer, k3_2.b).A(), $composer, j2.b_2.g | 384, 0);
         if (j1.e0_2.j()) {
            j1.e0_2.m();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderCloseIcon((j1.t_2) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }
}
