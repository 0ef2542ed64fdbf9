/*
 * Stores the given PersonalityScorer in the target activity's floatingEyeballAnimationProvider
 * field; a null provider is stored as is.
 */
package app.bedtime;

import com.quanobex.moonworshipper.features.bedtime_reminder.BedtimeReminderActivity;

import app.personality.PersonalityScorer;

public abstract class ActivityBinder {
   public static void bindTime(BedtimeReminderActivity target, PersonalityScorer provider) {
      target.floatingEyeballAnimationProvider = provider;
   }
}
