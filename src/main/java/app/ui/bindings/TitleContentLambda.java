/*
 * Draws the vacation-mode title text for the exit-vacation button. It is a stateless callback kept
 * in a single INSTANCE, which ExitVacationSingletons wraps under key -1917485636. invoke unboxes
 * its second argument, delegates to renderTitle and always returns Unit.
 */
package app.ui.bindings;

import com.quanobex.moonworshipper.R;

import app.theme.QualaVia;
import g1.aa_2;
import g1.k3_2;
import h3.t3_2;

/**
 * Renders the vacation-mode title text in the theme style, with QualaVia.getDosisFontFamily()
 * swapped in.
 */
final class TitleContentLambda implements kotlin.jvm.functions.Function2 {
   public static final TitleContentLambda INSTANCE = new TitleContentLambda();

   TitleContentLambda() {
   }

   public final void renderTitle(j1.t_2 $composer, int $changed) {
      // When the low two bits of $changed equal 2 and $composer.j() returns true, renderTitle
      // draws nothing and only calls $composer.M().
      if (($changed & 3) == 2 && $composer.j()) {
         $composer.M();
      } else {
         if (j1.e0_2.j()) {
            j1.e0_2.n(-1917485636, $changed, -1, "com.quanobex.moonworshipper.ui.main.views.ComposableSingletons$ExitVacationButtonComposableKt.lambda-1.<anonymous> (ExitVacationButtonComposable.kt:35)");
         }

         // Looked up with $composer and 6, the same pattern the close-icon lambda uses for this
         // string.
         String title = c3.g_2.a(R.string.setting_vacationMode_title, $composer, 6);
         // theme text style with the app's font family applied
         t3_2 style = t3_2.c(k3_2.a.e($composer, k3_2.b).s(), 0L, 0L, null, null, null, QualaVia.getDosisFontFamily(), null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777183, null);
         aa_2.g(title, null, 0L, null, 0L, null, l3.d0_2.b.j(), null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 1572864, 0, 131006);
         if (j1.e0_2.j()) {
            j1.e0_2.m();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.renderTitle((j1.t_2) composer, ((Number) changed).intValue());
      return kotlin.Unit.INSTANCE;
   }
}
