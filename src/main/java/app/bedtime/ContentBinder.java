/*
 * Captures a title, a code, a PersonalityScorer, a click callback and flags, then on each
 * two-argument call passes them, with the composer cast to j1.t_2 and the changed value cast to
 * Integer, to BedtimeReminderUi.bedtimeReminderContent and returns that result.
 */
package app.bedtime;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.personality.PersonalityScorer;

public final class ContentBinder implements Function2 {
   public final String title;
   /**
    * Boxed Integer, so unlike flags this can hold null.
    */
   public final Integer code;
   public final PersonalityScorer time;
   public final Function0 onClick;
   public final int flags;

   public ContentBinder(String title, Integer code, PersonalityScorer time, Function0 onClick, int flags) {
      this.title = title;
      this.code = code;
      this.time = time;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      return BedtimeReminderUi.bedtimeReminderContent(this.title, this.code, this.time, this.onClick, this.flags, (j1.t_2) composer, (Integer) changed);
   }
}
