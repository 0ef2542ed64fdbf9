/*
 * Casts its single argument to an Android Context and returns whatever
 * BedtimeReminderActivity.createStarsContainer builds from it.
 */
package app.bedtime;

import android.content.Context;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

import kotlin.jvm.functions.Function1;

public final class ContextHandler implements Function1 {
   @Override
   public final Object invoke(Object context) {
      return BedtimeReminderActivity.createStarsContainer((Context) context);
   }
}
