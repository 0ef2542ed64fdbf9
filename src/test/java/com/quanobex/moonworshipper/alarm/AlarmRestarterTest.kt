/*
 * Checks that a restart configuration for a destroyed alarm service, when handled, posts a
 * notification on the alarm channel under the alarm's id and also schedules a follow-up alarm with
 * AlarmManager. It then checks that cancelling the restart removes that notification. All checks
 * go through Robolectric's shadow notification and alarm managers.
 */
package com.quanobex.moonworshipper.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.notification.AlarmRestartNotifier
import app.notification.NotificationChannels
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmRestarterTest {

    @Test
    fun aDestroyedAlarmServicePostsTheRestartNoticeAndSchedulesTheRetry() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The alarm id 7 is also the notification id looked up below and the id passed to
        // cancelAlarmRestart.
        val config = AlarmRestarter.createRestartConfiguration(alarmId = 7, destroyedAlarmCount = 2, alarmJson = null)

        assertTrue(AlarmRestarter.handleSystemDestroyedAlarm(app, config))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(AlarmRestartNotifier.NOTIFICATION_ALARM_RESTART, 7)
        assertNotNull(notification)
        assertEquals(NotificationChannels.CHANNEL_ALARM, notification.channelId)
        assertEquals(app.getString(R.string.alarm_restart_notification_title), shadowOf(notification).contentTitle)
        // Only the presence of a scheduled alarm is checked, not its trigger time.
        val retry = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertNotNull(retry)

        AlarmRestartNotifier.cancelAlarmRestart(app, 7)
        assertEquals(null, manager.getNotification(AlarmRestartNotifier.NOTIFICATION_ALARM_RESTART, 7))
    }
}
