/*
 * Delivers the weather receiver's broadcast with an empty intent, then polls WorkManager for work
 * tagged with FetchWeatherWorker's class name until it finishes or ten seconds pass. It then
 * checks that exactly one run exists and that it succeeded. Each pass of the loop idles
 * Robolectric's main looper so tasks posted there run, then sleeps 50 ms before asking again.
 */
package com.quanobex.moonworshipper.features.weather

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.quanobex.moonworshipper.AppRunner
import com.quanobex.moonworshipper.features.weather.receiver.WeatherForecastReceiver
import com.quanobex.moonworshipper.features.weather.worker.FetchWeatherWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** With WorkManager initialised by the app's start, the weather broadcast enqueues one FetchWeatherWorker run, which succeeds without location permission. */
@RunWith(AppRunner::class)
class WeatherForecastJobTest {

    @Test
    fun broadcastRunsFetchWeatherWorker() {
        val context = ApplicationProvider.getApplicationContext<Application>()

        WeatherForecastReceiver().onReceive(context, Intent())

        val workManager = WorkManager.getInstance(context)
        // The tag query returns a future; get() blocks until the list of matching work is ready.
        var infos = workManager.getWorkInfosByTag(FetchWeatherWorker::class.java.name).get()
        val end = System.currentTimeMillis() + 10_000
        // The loop waits while there isn't exactly one finished run. With zero or two entries,
        // singleOrNull gives null, so the loop keeps waiting; if the deadline passes in that
        // state, the size assertion below reports it.
        while (infos.singleOrNull()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            infos = workManager.getWorkInfosByTag(FetchWeatherWorker::class.java.name).get()
        }
        assertEquals(1, infos.size)
        // The assertion fails on FAILED or CANCELLED, as well as on a run still unfinished at the
        // deadline.
        assertEquals(WorkInfo.State.SUCCEEDED, infos[0].state)
    }
}
