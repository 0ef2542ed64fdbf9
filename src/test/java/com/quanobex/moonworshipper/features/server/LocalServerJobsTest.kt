/*
 * Exercises the app's server-backed features against a LocalServer that is started once per class,
 * with the redirect property pointing at it before any test. Most tests first wait for the served
 * Remote Config to switch a feature on. They then drive that feature: leaderboard ranking, sun
 * times in the time picker, achievements across time zones, the ad-unlock path for a locked
 * ringtone, and the weather on the ringing screen. The companion's helpers are shared with
 * LocalServerDownTest: settleUntil is a bounded poll, runInApp runs suspending work on the main
 * thread, and deviceAt, sunTimes and ringAndDismissWithWeatherAt set up a located device and read
 * what the screens show.
 */
package com.quanobex.moonworshipper.features.server

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import achievements.AcknowledgeAchievementsUseCase
import app.achievements.AchievementType
import app.dialogs.SunriseSunsetViewModel
import app.ringtones.RingtoneIntents
import app.social.ScoreUpdateEntity
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.RingingScreenTest
import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity
import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity
import com.quanobex.moonworshipper.features.achievements.ui.LeaderboardActivity
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity
import com.quanobex.moonworshipper.ui.main.Home
import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import com.quanobex.moonworshipper.ui.views.moon.AlarmMoonView
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.LocalServerRedirect
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The jobs that talk to a server, with LocalServer running and the setting pointing at it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LocalServerJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @After
    fun close() = RingingScreenTest.closeScreens()

    @Test
    fun leaderboardShowsTheRankingOfTheScoresSent() {
        // Scores are sent only once the served config has turned achievements on.
        settleUntil { app.remoteConfigHolder.achievementsEnabled }
        runBlocking {
            app.achievementsApi.updateScore(ScoreUpdateEntity("lark-id", "Lark", 1, 10))
            app.achievementsApi.updateScore(ScoreUpdateEntity("owl-id", "Owl", 2, 25))
        }
        val activity = Robolectric.buildActivity(LeaderboardActivity::class.java, LeaderboardActivity.newIntent(app)).setup().get()
        val board = listOf(activity.window.decorView)
        fun texts() = Home.nodes(board).flatMap(Home::texts)
        settleUntil { "Owl" in texts() }

        val texts = texts()
        // Owl's 25 must be listed before Lark's 10. If Lark is missing, indexOf gives -1 and the
        // range 0 until -1 is empty, so the check fails; it also fails if Owl is absent. The
        // message prints everything rendered.
        assertTrue(texts.toString(), texts.indexOf("Owl") in 0 until texts.indexOf("Lark"))
    }

    @Test
    @Config(shadows = [DeviceLocation::class])
    fun timePickerShowsTheSunTimesOfTheLocation() {
        val paris = sunTimes(48.86, 2.35)
        val tokyo = sunTimes(35.68, 139.69)
        // Two cities far apart must give different times, and Paris must not show the fallback
        // times that LocalServerDownTest expects.
        assertNotEquals(paris, tokyo)
        assertNotEquals(listOf("6:00 AM", "6:00 PM"), paris)
    }

    @Test
    fun achievementsUnlockWhenTheServedConfigTurnsThemOn() {
        settleUntil { app.remoteConfigHolder.achievementsEnabled }
        assertTrue(app.remoteConfigHolder.achievementsEnabled)

        // The time traveller: one check in the home zone, the next after landing in another.
        val home = DateTimeZone.getDefault()
        runInApp { app.checkAchievementsUseCase.checkAchievements() }
        // Tokyo is picked unless the home zone is already Tokyo, so the second check always runs
        // in a different zone.
        DateTimeZone.setDefault(DateTimeZone.forID(if (home.id == "Asia/Tokyo") "Europe/Paris" else "Asia/Tokyo"))
        try {
            runInApp { app.checkAchievementsUseCase.checkAchievements() }
        } finally {
            // DateTimeZone's default is process-wide, so it is restored even when the check
            // throws.
            DateTimeZone.setDefault(home)
        }
        runInApp { AcknowledgeAchievementsUseCase().acknowledge(app) }

        // The acknowledgement is expected to start AchievementUnlockedActivity from the
        // application context.
        assertEquals(AchievementUnlockedActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun tenSnoozesTodayUnlockTheSnoozeAchievementInAZoneWestOfUtc() {
        settleUntil { app.remoteConfigHolder.achievementsEnabled }
        val home = DateTimeZone.getDefault()
        // New York is west of UTC, so for part of each day its local date differs from the UTC
        // date.
        DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"))
        try {
            // All ten snoozes are stamped with the current time, so they fall on today in the New
            // York zone.
            runInApp { repeat(10) { app.localDataSource.recordSnooze(System.currentTimeMillis()) } }
            runInApp { app.checkAchievementsUseCase.checkAchievements() }
        } finally {
            DateTimeZone.setDefault(home)
        }
        // The achievement has been stored only if the latest SnoozeSloth record is non-null.
        assertNotNull(runBlocking { app.lazyUserAchievementRepository.getLatestAchievement(AchievementType.SnoozeSloth) })
    }

    @Test
    fun aLockedSoundOpensTheAdUnlockScreenWhichTakesItsNoAdPath() {
        settleUntil { app.remoteConfigHolder.adBasedRingtonesEnabledFlag }
        // The first catalog sound that is not a system sound, which the test treats as locked
        // until it is unlocked.
        val sound = app.ringtoneCatalog.getRingtones().first { !it.isSystem } // a sound that is not free
        val alarm = AlarmEntity(7, 0, null).apply { ringtoneUri = sound.wakeyUri.toString(); ringtoneType = sound.type }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RingtoneIntents.startPickerForAlarm(host, alarm, "uri", "type")
        val picker = Robolectric.buildActivity(RingtonePickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        Home.settle(1000)
        // The last node with a click action in the picker's semantics tree is taken as the confirm
        // button.
        Home.nodes(listOf(picker.window.decorView)).last { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke() // the top bar's check
        Home.settle(500)

        // Confirming a locked sound is expected to start AdRingtoneUnlockActivity for a result.
        val unlockIntent = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(AdRingtoneUnlockActivity::class.java.name, unlockIntent.component?.className)
        val unlock = Robolectric.buildActivity(AdRingtoneUnlockActivity::class.java, unlockIntent).setup().get()
        Home.settle(500)
        Home.click(app.getString(R.string.dialog_ringtone_ad_unlock_watch), 1000)

        // No ad fills: the sound stays locked and the screen stays open.
        assertFalse(app.wakeySimplePrefs.isAdUnlockedRingtoneActive(sound.resourceName))
        assertFalse(unlock.isFinishing)
    }

    @Test
    @Config(shadows = [DeviceLocation::class])
    fun aPaidUsersRingingScreenShowsTheWeatherForTheAlarm() {
        // Waiting on achievements serves only as a sign that the served config has arrived.
        settleUntil { app.remoteConfigHolder.achievementsEnabled } // the served config, with its weather key

        val screen = ringAndDismissWithWeatherAt(48.86, 2.35)

        assertEquals(1f, screen.findViewById<View>(R.id.view_weather).alpha)
        val condition = screen.findViewById<TextView>(R.id.textview_condition).text.toString()
        // A failure shows the condition text that was actually displayed.
        assertTrue(condition, condition in listOf("snow", "overcast clouds", "scattered clouds", "clear sky"))
        assertTrue(screen.findViewById<TextView>(R.id.textview_temperature).text.endsWith("°"))
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start(0, File("stubs/localserver/remote-config.json"))
            // The property is set before any test starts the app, so the app uses the server from
            // its first request.
            System.setProperty(LocalServerRedirect.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty(LocalServerRedirect.PROPERTY)
            server.stop()
        }

        /** Lets the app run until [done] holds, for ten seconds at most (a loaded machine answers slowly). */
        fun settleUntil(done: () -> Boolean) {
            // do-while runs at least one 250 ms settle even when done already holds, and it stops
            // after about ten seconds whether or not done has become true.
            val end = System.currentTimeMillis() + 10_000
            do Home.settle(250) while (!done() && System.currentTimeMillis() < end)
        }

        /**
         * A paid user (the purchase added as the billing stand-in would report it) whose device is
         * at [lat], [lon] and allows coarse location: an alarm with the weather on rings and is
         * dismissed, and the screen turns to the day.
         */
        fun ringAndDismissWithWeatherAt(lat: Double, lon: Double): WakeyAlarmActivity {
            val app = ApplicationProvider.getApplicationContext<App>()
            // The purchase is what makes the user paid, which the weather view needs.
            app.productHolder.addSku("com.wakey.complete")
            deviceAt(lat, lon)
            // The forecast flag is set on the alarm before it is saved and fired.
            val screen = RingingScreenTest.ring { isForecastEnabled = true }
            // Releasing the moon dismisses the alarm, and 2500 ms lets the screen move on to its
            // day view.
            screen.findViewById<AlarmMoonView>(R.id.moon).releaseMoon(false)
            Home.settle(2500)
            return screen
        }

        /** Runs [block] on the app's main thread, as its callers do, and lets it finish. */
        fun runInApp(block: suspend () -> Unit) {
            val job = MainScope().launch { block() }
            // The job runs on the main looper, which settleUntil drives, for at most ten seconds.
            settleUntil { job.isCompleted }
        }

        /** The device is at [lat], [lon] and the app may use its coarse location. */
        fun deviceAt(lat: Double, lon: Double) {
            val app = ApplicationProvider.getApplicationContext<App>()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
            // This network fix is what the DeviceLocation shadow hands back as both the last and
            // the current location.
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
                Location(LocationManager.NETWORK_PROVIDER).apply { latitude = lat; longitude = lon })
        }

        /** The sunrise and sunset the time picker shows on a device at [lat], [lon], once the user is back on it. */
        fun sunTimes(lat: Double, lon: Double): List<String> {
            val app = ApplicationProvider.getApplicationContext<App>()
            deviceAt(lat, lon)
            val intent = WakeyTimePickerActivity.createIntent(app, 1, 7, 0, "2", hashMapOf())
            val controller = Robolectric.buildActivity(WakeyTimePickerActivity::class.java, intent).setup()
            Home.settle(500)
            controller.pause().resume() // the picker asks for the location from its second resume on
            Home.settle(500)
            val picker = controller.get()
            // When the picker has already created this view model, ViewModelProvider returns that
            // same instance from the activity's store, so its loading flow reflects the picker's
            // own request.
            val sun = ViewModelProvider(picker)[SunriseSunsetViewModel::class.java]
            settleUntil { !sun.isLoadingFlow.value }
            Home.settle(500)
            // The list holds the sunrise text first and the sunset text second.
            return listOf(R.id.textViewSunrise, R.id.textViewSunset).map { picker.findViewById<TextView>(it).text.toString() }
        }
    }
}
