/*
 * Singleton function that, when invoked, loads the bedtime_reminder string resource and passes it
 * to aa_2.g with a size from z_2.f(20), the Dosis font family from QualaVia, the weight d0_2.b.g()
 * and the I() color of the k3_2 scheme. Trace start and end calls surround it only when e0_2.j()
 * is true.
 */
package app.bedtime;

import com.quanobex.moonworshipper.R;

import g1.aa_2;

import g1.k3_2;

import j1.e0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import l3.d0_2;

import t3.z_2;

import app.theme.QualaVia;

final class Lambda3Content implements Function2 {
   public static final Lambda3Content INSTANCE = new Lambda3Content();

   Lambda3Content() {
   }

   public final void render(j1.t_2 parent, int changed) {
      // Draws unless the low two bits of changed are 2 and parent.j() is true, in which case
      // parent.M() runs instead; for example, changed 2 leaves the choice to parent.j().
      if ((changed & 3) != 2 || !parent.j()) {
         if (e0_2.j()) {
            e0_2.n(-1460571866, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-3.<anonymous> (BedtimeReminderActivity.kt:247)");
         }

         String text = c3.g_2.a(R.string.bedtime_reminder, parent, 6);
         // z_2.f turns the literal 20 into the long value that aa_2.g takes in its fifth position.
         long fontSize = z_2.f(20);
         l3.k_2 fontFamily = QualaVia.getDosisFontFamily();
         d0_2 fontWeight = d0_2.b.g();
         // Text, color, size, weight and font family are the only values set; the remaining slots
         // get null, 0, 0L or false, and 14180352, 0 and 261930 are the trailing integer arguments
         // after parent.
         aa_2.g(text, null, k3_2.a.a(parent, k3_2.b).I(), null, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, parent, 14180352, 0, 261930);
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
