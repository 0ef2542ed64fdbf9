package com.quanobex.moonworshipper.alarm

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.dialogs.SnoozeCounterDialogActivity
import com.quanobex.moonworshipper.ui.tutorial.AlarmTutorialActivity
import com.quanobex.moonworshipper.ui.views.moon.AlarmMoonView
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

@RunWith(RobolectricTestRunner::class)
class RingingScreenTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /** The device's media players; each sound they open plays for 100 ms. */
    private val players = CopyOnWriteArrayList<ShadowMediaPlayer>()

    init {
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }

    @After
    fun close() = closeScreens()

    @Test
    fun aFiredAlarmOpensTheRingingScreenAndPlaysItsRingtone() {
        val activity = ring()

        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<TextView>(R.id.textView_time).text.isNotBlank())
        assertTrue(activity.findViewById<GifImageView>(R.id.woosh).drawable is GifDrawable)
        // The new alarm rings the default ringtone, a sound bundled in res/raw.
        val ringtone = Uri.parse("android.resource://${app.packageName}/${R.raw.ringtone_alarma_clocka}")
        val source = DataSource.toDataSource(app, ringtone)
        val ready = setOf(ShadowMediaPlayer.State.PREPARED, ShadowMediaPlayer.State.STARTED)
        assertTrue(eventually { players.any { it.dataSource == source && it.state in ready } })
    }

    @Test
    fun aSoundTheDevicesRingtoneCannotOpenPlaysThroughExoPlayerUntilDismissed() {
        val ringtone = Uri.parse("android.resource://${app.packageName}/${R.raw.ringtone_alarma_clocka}")
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, ringtone), IOException("unreadable here"))
        val played = AtomicInteger()
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> played.addAndGet(data.size) }
        fun exoPlayers() = Thread.getAllStackTraces().keys.count { it.name == "ExoPlayer:Playback" && it.isAlive }
        val before = exoPlayers()
        val activity = ring()

        // The device's ringtone fails first; ExoPlayer then opens the sound on its own threads
        assertTrue(eventually(20) { played.get() > 0 })
        activity.findViewById<AlarmMoonView>(R.id.moon).releaseMoon(false)
        assertTrue(eventually(20) { exoPlayers() <= before })
    }

    @Test
    fun snoozingOnTheScreenSnoozesTheAlarmAndOffersTheSnoozeCounter() {
        val activity = ring()
        val moon = activity.findViewById<View>(R.id.moon)

        drag(moon, -2f * moon.height)

        val snoozed = eventually {
            runBlocking { app.lazyAlarmRepository.getAlarm(activity.alarmEntity!!.id)!!.nextSnooze > System.currentTimeMillis() }
        }
        assertTrue(snoozed)
        assertEquals(SnoozeCounterDialogActivity::class.java.name,
            shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theTutorialsDismissDragEndsTheTutorial() {
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        AlarmTutorialActivity.start(menu, false)
        val tutorial = Robolectric.buildActivity(AlarmTutorialActivity::class.java,
            shadowOf(menu).nextStartedActivity).setup().get()
        StartApp.settle(1500)

        // First the moon goes down onto the sun, then, on the second step, up and away.
        val snoozeMoon = tutorial.findViewById<View>(R.id.snoozeMoon)
        drag(snoozeMoon, 2f * snoozeMoon.height)
        StartApp.settle(3000)
        val dismissMoon = tutorial.findViewById<View>(R.id.dismissMoon)
        drag(dismissMoon, -2f * dismissMoon.height)
        StartApp.settle(2800)

        assertTrue(eventually { tutorial.isFinishing })
    }

    companion object {
        private val screens = mutableListOf<ActivityController<WakeyAlarmActivity>>()

        /**
         * A new 6:45 alarm, saved on and then set up by [setup], fires as AlarmManager fires it;
         * the service it starts runs and binds as the system would, and the screen opens with the
         * intent of the alarm notification's full-screen intent and loads the alarm. Each sound the device opens plays
         * for 100 ms.
         */
        fun ring(setup: AlarmEntity.() -> Unit = {}): WakeyAlarmActivity {
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
            val app = ApplicationProvider.getApplicationContext<App>()
            val alarmId = runBlocking {
                app.lazyAlarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true })
                app.lazyAlarmRepository.getNextAlarm()!!.apply(setup).also { app.lazyAlarmRepository.updateAlarm(it) }.id
            }
            app.sendBroadcast(AlarmIntentFactory.createAlarmIntent(app, alarmId, 0))
            eventually { shadowOf(app).peekNextStartedService() != null }
            val serviceIntent = shadowOf(app).nextStartedService
            val service = Robolectric.buildService(AlarmService::class.java, serviceIntent).create().startCommand(0, 1).get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, AlarmService::class.java), service.onBind(serviceIntent))
            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            eventually { notifications.allNotifications.any { it.fullScreenIntent != null } }
            val screen = notifications.allNotifications.firstNotNullOf { it.fullScreenIntent }
            val controller = Robolectric.buildActivity(WakeyAlarmActivity::class.java, shadowOf(screen).savedIntent).setup()
            screens += controller
            StartApp.settle(1000)
            // The screen has loaded its alarm, and with it the alarm's challenge
            eventually { controller.get().alarmEntity != null }
            return controller.get()
        }

        /** Stops the screens [ring] opened, as when they close: they leave EventBus, which outlives the test. */
        fun closeScreens() {
            screens.forEach { it.pause().stop() }
            screens.clear()
        }

        /** Drags [moon] by [dy] pixels and lets go, frame by frame as a finger would (with [dy] 0, a tap). */
        fun drag(moon: View, dy: Float) {
            val x = moon.width / 2f
            val y = moon.height / 2f
            fun touch(action: Int, at: Float) {
                moon.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, at, 0))
                shadowOf(Looper.getMainLooper()).idle()
            }
            touch(MotionEvent.ACTION_DOWN, y)
            if (dy != 0f) for (step in 1..10) touch(MotionEvent.ACTION_MOVE, y + dy * step / 10)
            touch(MotionEvent.ACTION_UP, y + dy)
        }

        /** Lets the app run until [done] holds, for at most [seconds]. */
        fun eventually(seconds: Int = 5, done: () -> Boolean): Boolean {
            repeat(10 * seconds) { if (done()) return true; StartApp.settle(100) }
            return done()
        }
    }
}
