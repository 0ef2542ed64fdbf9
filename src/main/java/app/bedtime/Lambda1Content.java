/*
 * Singleton two-argument function whose invoke casts the composer to j1.t_2, unboxes the changed
 * number through Number.intValue and calls render, returning Unit whatever happens.
 */
package app.bedtime;

import j1.e0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class Lambda1Content implements Function2 {
   public static final Lambda1Content INSTANCE = new Lambda1Content();

   Lambda1Content() {
   }

   // emits no content; only skips or records the trace events
   public final void render(j1.t_2 parent, int changed) {
      // The else branch runs only when the low two bits of changed equal 2 and parent.j() returns
      // true; with changed 6, 6 & 3 is 2, so parent.j() decides, while changed 5 gives 1 and takes
      // the first branch.
      if ((changed & 3) != 2 || !parent.j()) {
         if (e0_2.j()) {
            e0_2.n(739812880, changed, -1, "com.quanobex.moonworshipper.features.bedtime_reminder.ComposableSingletons$BedtimeReminderActivityKt.lambda-1.<anonymous> (BedtimeReminderActivity.kt:179)");
         }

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
