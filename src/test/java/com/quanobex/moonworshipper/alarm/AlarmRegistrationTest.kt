/*
 * Alarms are saved through insert and scheduled by AlarmRegistrar or another entry point; entry
 * then finds the AlarmManager entry by receiver class and alarm id. Firing an entry runs its
 * PendingIntent, and because Robolectric only records started services, tests drain them with
 * startedServices and run a service themselves where its work matters.
 */
package com.quanobex.moonworshipper.alarm

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.core.app.JobIntentService
import androidx.test.core.app.ApplicationProvider
import app.alarm7.AlarmSnoozer
import app.alarms.AlarmRegistrar
import app.notification.AlarmRestartNotifier
import app.notification.BedtimeNotifier
import app.settings2.TimeFormatOverridePreference
import app.time.TimeUtils
import app.util.TimeFormats
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.register.AlarmRegisterService
import com.quanobex.moonworshipper.alarm.register.BootAlarmRegisterService
import com.quanobex.moonworshipper.receivers.BedtimeAlarmNotificationReceiver
import com.quanobex.moonworshipper.receivers.CancelBedtimeNotificationReceiver
import com.quanobex.moonworshipper.ui.widgets.BigBoiWidgetProvider
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread
import nap.PowernapRequest
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scheduler.PowernapScheduler

/** Alarms made through the app, registered, and their AlarmManager entries fired as the system fires them. */
@RunWith(RobolectricTestRunner::class)
class AlarmRegistrationTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** An active alarm at the minute [minutesAhead] from now, saved as the app saves one; its id and ring time. */
    private fun insert(minutesAhead: Int, setup: AlarmEntity.() -> Unit = {}): Pair<Int, Long> {
        // Seconds and millis are zeroed so the expected time matches a minute-precise alarm: at
        // 10:15:42.300, insert(30) gives 10:45:00.000.
        val at = DateTime.now().plusMinutes(minutesAhead).withSecondOfMinute(0).withMillisOfSecond(0)
        val id = runBlocking {
            // setup runs after isActive is set, so a test can add a label, weekdays or a bedtime,
            // or override the flag.
            app.alarmRepository.insertAlarm(AlarmEntity(at.hourOfDay, at.minuteOfHour, null).apply { isActive = true; setup() })
            app.alarmRepository.getNextAlarm()!!.id
        }
        return id to at.millis
    }

    /**
     * single throws unless exactly one scheduled entry has the receiver class and an action equal
     * to the id as text (id 7 gives "7"), so each lookup also asserts that the entry exists once.
     */
    private fun entry(receiver: Class<*>, id: Int) = alarmManager.scheduledAlarms.single {
        shadowOf(it.operation).savedIntent.let { i -> i.component?.className == receiver.name && i.action == id.toString() }
    }

    /**
     * Pops recorded starts until none are left, so a second call returns only services started
     * after the first.
     */
    private fun startedServices() = generateSequence { shadowOf(app).nextStartedService }.toList()

    @Test
    fun aNewAlarmStoresItsTimeShowsItInTheUpcomingNoticeAndRingsThen() {
        val (id, at) = insert(30) { label = "Swim" }
        AlarmRegistrar.registerForeground(app)
        StartApp.settle()

        assertEquals(at, runBlocking { app.alarmRepository.getAlarm(id)!!.nextAlarm })
        val ring = entry(AlarmBroadcastReceiver::class.java, id)
        assertEquals(at, ring.triggerAtTime)
        val format = app.preferences[TimeFormatOverridePreference()].value!!
        // The upcoming notice is posted under the alarm id; its text must equal formatDayAndTime
        // of the ring time and its formatted clock time, then " · " and the label.
        val text = shadowOf(notifications.getNotification(id)).contentText.toString()
        assertEquals(TimeUtils.formatDayAndTime(at, TimeFormats.formatTime(at, format)) + " · Swim", text)

        // Firing the entry delivers its broadcast, and the receiver must then start AlarmService
        // with the alarm id in the "id" extra.
        alarmManager.fireAlarm(ring)
        StartApp.settle(1500)
        assertTrue(startedServices().any { it.component?.className == AlarmService::class.java.name && it.getIntExtra("id", 0) == id })
    }

    @Test
    fun anUnlabelledAlarmsNoticeShowsItsTimeInTheChosenClock() {
        // The test expects the saved value "1" to give the HH:mm clock, so a 14:05 ring shows
        // 14:05; with no label, nothing follows the time.
        app.preferences.savePreference(TimeFormatOverridePreference("1"))
        val (id, at) = insert(30)
        AlarmRegistrar.registerForeground(app)
        StartApp.settle()

        val text = shadowOf(notifications.getNotification(id)).contentText.toString()
        assertEquals(TimeUtils.formatDayAndTime(at, DateTimeFormat.forPattern("HH:mm").print(at)), text)
    }

    @Test
    fun aSnoozedAlarmRingsAgainAtTheSnoozeEnd() {
        // Three hours ahead keeps the regular ring far from the snooze end; entry then requires
        // exactly one ring entry for the id, and it must sit at the stored nextSnooze.
        val (id, _) = insert(180)
        runBlocking { AlarmSnoozer(app.alarmRepository, app.localDataSource).handleSnoozeAction(app, id, 0, 5, false) }
        StartApp.settle()

        val snoozeEnd = runBlocking { app.alarmRepository.getAlarm(id)!!.nextSnooze }
        assertTrue(snoozeEnd > 0)
        assertEquals(snoozeEnd, entry(AlarmBroadcastReceiver::class.java, id).triggerAtTime)
    }

    @Test
    fun anEarlyDismissOfARepeatingAlarmSkipsThatRing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Every weekday is on, so after today's ring is skipped the next one falls a day later at
        // the same minute.
        val (id, at) = insert(30) { setWeekdays(listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat").associateWith { true }) }
        AlarmRegistrar.registerForeground(app)
        StartApp.settle()

        val dismiss = notifications.getNotification(id).actions.single { it.title == app.getString(R.string.alarmAction_dismiss) }
        dismiss.actionIntent.send()
        StartApp.settle(1500)
        // The dismiss only starts AlarmRegisterService, which Robolectric records without running,
        // so the test builds the service from that intent and runs its start command.
        val registration = startedServices().single { it.component?.className == AlarmRegisterService::class.java.name }
        Robolectric.buildService(AlarmRegisterService::class.java, registration).create().startCommand(0, 1)
        StartApp.settle(1500)

        // With the ring today at 10:45, the expected trigger is tomorrow at 10:45.
        assertEquals(DateTime(at).plusDays(1).millis, entry(AlarmBroadcastReceiver::class.java, id).triggerAtTime)
    }

    @Test
    fun aPowerNapRingsAtItsEnd() {
        // Twenty minutes ahead, 1,200,000 ms; the nap entry must trigger at exactly this
        // millisecond, with no rounding to the minute.
        val end = System.currentTimeMillis() + 20 * 60_000
        PowernapScheduler(app, app.preferences).schedule(PowernapRequest(end)) {}
        StartApp.settle()

        // The nap is looked up under the id -12345, which the AlarmService started after firing
        // must also carry.
        val ring = entry(AlarmBroadcastReceiver::class.java, -12345)
        assertEquals(end, ring.triggerAtTime)
        alarmManager.fireAlarm(ring)
        StartApp.settle(1500)
        assertTrue(startedServices().any { it.component?.className == AlarmService::class.java.name && it.getIntExtra("id", 0) == -12345 })
    }

    @Test
    fun aKilledAlarmComesBackAsARestart() {
        StartApp.settle(2000) // the app's own start registers its (empty) list first
        val (id, _) = insert(180)
        // Hands AlarmRestarter a restart configuration for the alarm; firing the resulting entry
        // must start AlarmService exactly once and post the restart notice under the restart tag
        // and the alarm id.
        AlarmRestarter.handleSystemDestroyedAlarm(app, AlarmRestarter.createRestartConfiguration(id, 0, null))

        alarmManager.fireAlarm(entry(AlarmBroadcastReceiver::class.java, id))
        StartApp.settle(1500)
        val restart = startedServices().single { it.component?.className == AlarmService::class.java.name }
        assertNotNull(notifications.getNotification(AlarmRestartNotifier.NOTIFICATION_ALARM_RESTART, id))
        // Running the started service with its intent is what clears that notice.
        Robolectric.buildService(AlarmService::class.java, restart).create().startCommand(0, 1)
        assertNull(notifications.getNotification(AlarmRestartNotifier.NOTIFICATION_ALARM_RESTART, id))
    }

    @Test
    fun bootRearmsTheStoredAlarms() {
        StartApp.settle(2000) // the app's own start registers its (empty) list first
        val ids = listOf(insert(60).first, insert(120).first)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        StartApp.settle(500)
        // The boot broadcast must leave exactly one pending job, and it must be for
        // BootAlarmRegisterService.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(BootAlarmRegisterService::class.java.name, job.service.className)
        // The job runs as JobScheduler runs it: the service handles the enqueued boot intent on a worker thread.
        val service = Robolectric.buildService(BootAlarmRegisterService::class.java).create().get()
        // onHandleWork is declared protected on JobIntentService, so it is looked up there and
        // opened by reflection; invoking it still runs the subclass override, and join waits until
        // it finishes.
        val handleWork = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        thread { handleWork.invoke(service, Intent(Intent.ACTION_BOOT_COMPLETED)) }.join()

        ids.forEach { entry(AlarmBroadcastReceiver::class.java, it) }
    }

    @Test
    fun aPlacedWidgetShowsTheNextAlarm() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The widget is placed before the alarm is saved, so the 6:45 it shows must come from an
        // update after registration.
        val widget = widgets.createWidget(BigBoiWidgetProvider::class.java, R.layout.widget_big_boi_layout)
        runBlocking { app.alarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true }) }
        AlarmRegistrar.registerForeground(app)
        StartApp.settle()

        val time = widgets.getViewFor(widget).findViewById<TextView>(R.id.upcoming_alarm_time).text.toString()
        // contains accepts "6:45 AM" and "06:45" alike, so the check holds in either clock format;
        // the failure message is the shown text.
        assertTrue(time, time.contains("6:45"))
    }

    @Test
    fun theBedtimeNoticeGoesTwoHoursAfterItShows() {
        // Bedtime is in one hour and the ring in three. A bedtime of 11:00 means the show entry
        // fires at 11:00 and the cancel entry at 13:00.
        val bedtime = DateTime.now().plusMinutes(60).withSecondOfMinute(0).withMillisOfSecond(0)
        val (id, _) = insert(180) { bedTimeHour = bedtime.hourOfDay; bedTimeMinute = bedtime.minuteOfHour }
        AlarmRegistrar.registerForeground(app)
        StartApp.settle()

        val show = entry(BedtimeAlarmNotificationReceiver::class.java, id)
        assertEquals(bedtime.millis, show.triggerAtTime)
        alarmManager.fireAlarm(show)
        StartApp.settle(1000)
        assertNotNull(notifications.getNotification(BedtimeNotifier.NOTIFICATION_BEDTIME, id))

        val cancel = entry(CancelBedtimeNotificationReceiver::class.java, id)
        assertEquals(bedtime.plusHours(2).millis, cancel.triggerAtTime)
        alarmManager.fireAlarm(cancel)
        StartApp.settle(500)
        assertNull(notifications.getNotification(BedtimeNotifier.NOTIFICATION_BEDTIME, id))
    }
}
