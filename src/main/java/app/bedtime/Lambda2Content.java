/*
 * Singleton function that, when invoked, loads the outline_bed_24 drawable through c3.d_2.c and
 * hands it to g3_2.d together with the A() color of the scheme returned by k3_2.a.a. The e0_2
 * trace start and end calls wrap that drawing only when e0_2.j() is true.
 */
package app.bedtime;

import com.quanobex.moonworshipper.R;

import g1.g3_2;

import g1.k3_2;

import j1.e0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class Lambda2Content implements Function2 {
   public static final Lambda2Content INSTANCE = new Lambda2Content();

   Lambda2Content() {
   }

   public final void render(j1.t_2 parent, int changed) {
      // Same gate as in the other content classes: changed 6 (low bits 2) lets parent.j() choose
      // between drawing and parent.M(), while changed 4 (low bits 0) always draws.
      if ((changed & 3) != 2 || !parent.j()) {
         if (e0_2.j()) {
            e0_2.n(-841418255, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-2.<anonymous> (BedtimeReminderActivity.kt:203)");
         }

         // j2.b_2.g is combined with 48 by bitwise OR to form the flags argument, and 4 is passed
         // as the last integer.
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
