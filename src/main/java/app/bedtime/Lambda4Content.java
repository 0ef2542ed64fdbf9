/*
 * Singleton function that draws the outline_bed_24 drawable with the A() color of the k3_2 scheme
 * through g3_2.d, making the same call as Lambda2Content under its own key and trace label.
 */
package app.bedtime;

import com.quanobex.moonworshipper.R;

import g1.g3_2;

import g1.k3_2;

import j1.e0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class Lambda4Content implements Function2 {
   public static final Lambda4Content INSTANCE = new Lambda4Content();

   Lambda4Content() {
   }

   public final void render(j1.t_2 parent, int changed) {
      // With changed 2 and parent.j() true, parent.M() runs and nothing is drawn; any other
      // combination draws the icon.
      if ((changed & 3) != 2 || !parent.j()) {
         if (e0_2.j()) {
            e0_2.n(-1140554072, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-4.<anonymous> (BedtimeReminderActivity.kt:360)");
         }

         // The drawable is resolved through c3.d_2.c before g3_2.d receives it, and j2.b_2.g | 48
         // is passed as the flags word.
         g3_2.d(c3.d_2.c(R.drawable.outline_bed_24, parent, 6), null, null, k3_2.a.a(parent, k3_2.b).A(), parent, j2.b_2.g | 48, 4);
         if (e0_2.j()) {
            e0_2.m();
         }

      } else {
         parent.M();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      render((j1.t_2) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

}
