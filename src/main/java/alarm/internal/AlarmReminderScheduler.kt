/*
 * Schedules a wakeup check for an alarm in two steps: a reminder notification wakeupCheckInterval
 * minutes from now, then an alarm clock 90 seconds after that. Nothing is scheduled when the
 * interval is zero or negative, or when the WakeupCheck feature is locked.
 */
package alarm.internal

import android.content.Intent
import features.Feature
import app.alarm6.AlarmIntentFactory
import alarm3.NotificationScheduler
import alarm3.AlarmScheduler
import app.util.requireApp
import com.quanobex.moonworshipper.alarm.AlarmService
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import java.util.concurrent.TimeUnit

fun AlarmService.scheduleWakeupCheck(alarm: AlarmEntity) {
    // Input guard
    if (alarm.wakeupCheckInterval <= 0) return
    // A locked feature skips both the reminder and the follow-up alarm.
    if (requireApp().featureHolder.isLocked(Feature.WakeupCheck)) return

    // Schedule wakeup check (reminder)
    NotificationScheduler(this)
        .also {
            // The reminder fires wakeupCheckInterval minutes from now. For example, 5 minutes gives
            // now + 300000 ms.
            it.scheduleUpcomingNotification(
                this,
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(alarm.wakeupCheckInterval.toLong()),
                0L,
                17,
                AlarmIntentFactory.createWakeupCheckIntent(this, alarm.id)
            )
        }
    // The follow-up alarm comes 90 s after the reminder. For example, 5 minutes gives now + 300000
    // + 90000 = now + 390000 ms.
    AlarmScheduler(this)
        .also {
            // System.currentTimeMillis() is read separately here and for the reminder, so the two
            // times can differ by a few milliseconds.
            it.scheduleAlarmClock(
                this,
                System.currentTimeMillis(),
                System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(alarm.wakeupCheckInterval.toLong()) + TimeUnit.SECONDS.toMillis(90L),
                6,
                Intent(this, MainActivity::class.java),
                19,
                AlarmIntentFactory.createAlarmIntent(this, alarm.id, 0)
            )
        }
}
