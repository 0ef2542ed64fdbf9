/*
 * Before any test runs, this class starts a LocalServer only to get its URL, points
 * LocalServerRedirect's system property at it, then stops the server. As a result, every request
 * the app sends there finds no listener. The tests then check the fallbacks: Remote Config
 * defaults with achievements off, the leaderboard's unavailable text, the time picker's 6:00 AM
 * and 6:00 PM sun times, and the ringing screen's no-forecast message. The property is cleared
 * after the class, and the ringing screens the tests open are closed after each test.
 */
package com.quanobex.moonworshipper.features.server

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.AppRunner
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.alarm.RingingScreenTest
import com.quanobex.moonworshipper.features.achievements.ui.LeaderboardActivity
import localserver.LocalServer
import localserver.LocalServerRedirect
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.io.File

/** With the setting pointing at a server that has stopped, each job shows its own error state. */
@RunWith(AppRunner::class)
class LocalServerDownTest {

    @After
    fun close() = RingingScreenTest.closeScreens()

    @Test
    @Config(shadows = [DeviceLocation::class])
    fun eachJobShowsItsErrorState() {
        val app = ApplicationProvider.getApplicationContext<App>()
        StartApp.settle(1000)
        // Remote Config: the fetch fails and the in-app defaults stay, achievements off.
        assertFalse(app.remoteConfigHolder.achievementsEnabled)

        val board = Robolectric.buildActivity(LeaderboardActivity::class.java, LeaderboardActivity.newIntent(app)).setup().get()
        val unavailable = app.getString(R.string.leaderboard_unavailable)
        // settleUntil gives up after ten seconds, so the assertion below is what fails if the text
        // never appears.
        LocalServerJobsTest.settleUntil { unavailable in StartApp.texts(board.window.decorView) }
        assertTrue(StartApp.texts(board.window.decorView).contains(unavailable))

        // The time picker keeps its fallback sun times.
        assertEquals(listOf("6:00 AM", "6:00 PM"), LocalServerJobsTest.sunTimes(48.86, 2.35))
    }

    @Test
    @Config(shadows = [DeviceLocation::class])
    fun theRingingScreenSaysTheForecastIsUnavailable() {
        // With the DeviceLocation shadow, the helper's simulated network fix is what the app reads
        // as the fused location.
        val screen = LocalServerJobsTest.ringAndDismissWithWeatherAt(48.86, 2.35)

        val invalid = screen.findViewById<TextView>(R.id.textView_weather_invalid)
        assertEquals(screen.getString(R.string.weather_unavailable_no_forecast), invalid.text.toString())
        // An alpha of 1 means the message is fully shown rather than faded out.
        assertEquals(1f, invalid.alpha)
    }

    companion object {
        @BeforeClass @JvmStatic
        fun pointAtAStoppedServer() {
            val server = LocalServer.start(0, File("stubs/localserver/remote-config.json"))
            // The URL is read while the server runs; once it stops, that address stays set but
            // unanswered for the whole class.
            System.setProperty(LocalServerRedirect.PROPERTY, server.url())
            server.stop()
        }

        @AfterClass @JvmStatic
        fun clearSetting() {
            System.clearProperty(LocalServerRedirect.PROPERTY)
        }
    }
}
