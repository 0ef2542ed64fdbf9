/*
 * Turns any broadcast it receives into one background fetch job, which WorkManager runs outside
 * the short receiver callback.
 */
package com.quanobex.moonworshipper.features.weather.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanobex.moonworshipper.features.weather.worker.FetchWeatherWorker

/**
 * Broadcast receiver that enqueues a one-time FetchWeatherWorker run.
 */
internal class WeatherForecastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context leaves no way to reach WorkManager, so the broadcast is dropped.
        context ?: return
        val request = OneTimeWorkRequest.Builder(FetchWeatherWorker::class.java).build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
