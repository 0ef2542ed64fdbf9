package com.quanobex.moonworshipper.features.server

import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import achievements.AcknowledgeAchievementsUseCase
import app.dialogs.SunriseSunsetViewModel
import app.ringtones.RingtoneIntents
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.features.achievements.ui.AchievementUnlockedActivity
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity
import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import localserver.LocalServer
import localserver.LocalServerRedirect
import org.joda.time.DateTimeZone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The jobs that talk to a server, with LocalServer running and the setting pointing at it from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LocalServerJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun timePickerShowsTheSunTimesOfTheLocation() {
        val paris = sunTimes(48.86, 2.35)
        val tokyo = sunTimes(35.68, 139.69)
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
        DateTimeZone.setDefault(DateTimeZone.forID(if (home.id == "Asia/Tokyo") "Europe/Paris" else "Asia/Tokyo"))
        try {
            runInApp { app.checkAchievementsUseCase.checkAchievements() }
        } finally {
            DateTimeZone.setDefault(home)
        }
        runInApp { AcknowledgeAchievementsUseCase().acknowledge(app) }

        assertEquals(AchievementUnlockedActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aLockedSoundOpensTheAdUnlockScreenWhichTakesItsNoAdPath() {
        settleUntil { app.remoteConfigHolder.adBasedRingtonesEnabledFlag }
        val sound = app.ringtoneCatalog.getRingtones().first { !it.isSystem }
        val alarm = AlarmEntity(7, 0, null).apply { ringtoneUri = sound.wakeyUri.toString(); ringtoneType = sound.type }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RingtoneIntents.startPickerForAlarm(host, alarm, "uri", "type")
        val picker = Robolectric.buildActivity(RingtonePickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle(1000)
        clickable(picker.window.decorView).last().config[SemanticsActions.OnClick].action!!.invoke() // the top bar's check
        StartApp.settle(500)

        val unlockIntent = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(AdRingtoneUnlockActivity::class.java.name, unlockIntent.component?.className)
        val unlock = Robolectric.buildActivity(AdRingtoneUnlockActivity::class.java, unlockIntent).setup().get()
        StartApp.settle(500)
        clickable(unlock.window.decorView, app.getString(R.string.dialog_ringtone_ad_unlock_watch)).single()
            .config[SemanticsActions.OnClick].action!!.invoke()
        StartApp.settle(1000)

        // No ad fills: the sound stays locked and the screen stays open.
        assertFalse(app.wakeySimplePrefs.isAdUnlockedRingtoneActive(sound.resourceName))
        assertFalse(unlock.isFinishing)
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalServer.start(0, File("stubs/localserver/remote-config.json"))
            System.setProperty(LocalServerRedirect.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty(LocalServerRedirect.PROPERTY)
            server.stop()
        }

        /** Lets the app run until [done] holds, for ten seconds at most (a loaded machine answers slowly). */
        fun settleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do StartApp.settle(250) while (!done() && System.currentTimeMillis() < end)
        }

        /** Runs [block] on the app's main thread, as its callers do, and lets it finish. */
        fun runInApp(block: suspend () -> Unit) {
            val job = MainScope().launch { block() }
            settleUntil { job.isCompleted }
        }

        /**
         * The sunrise and sunset the time picker shows for a device at [lat], [lon]. Fused location
         * needs the Google Play services app, which this host lacks, so the place reaches the
         * picker's view model as its location callback hands it on.
         */
        fun sunTimes(lat: Double, lon: Double): List<String> {
            val app = ApplicationProvider.getApplicationContext<App>()
            val intent = WakeyTimePickerActivity.createIntent(app, 1, 7, 0, "2", hashMapOf())
            val picker = Robolectric.buildActivity(WakeyTimePickerActivity::class.java, intent).setup().get()
            StartApp.settle(500)
            val sun = ViewModelProvider(picker)[SunriseSunsetViewModel::class.java]
            sun.updateLocation(Location("fused").apply { latitude = lat; longitude = lon })
            settleUntil { !sun.isLoadingFlow.value }
            StartApp.settle(500)
            return listOf(R.id.textViewSunrise, R.id.textViewSunset).map { picker.findViewById<TextView>(it).text.toString() }
        }

        /** The clickable Compose nodes under [view], in screen order; with [text], those holding it. */
        fun clickable(view: View, text: String? = null): List<SemanticsNode> {
            fun holds(node: SemanticsNode): Boolean =
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any(::holds)
            val out = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) {
                if (node.config.getOrNull(SemanticsActions.OnClick) != null && (text == null || holds(node))) out += node
                node.children.forEach(::walk)
            }
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) out += clickable(view.getChildAt(i), text)
            return out
        }
    }
}
