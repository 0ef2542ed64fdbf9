/*
 * Runs as a WorkManager job that asks the fused location provider for a fresh device position on
 * the IO dispatcher, then reports success. It never retries or fails, so granted and denied
 * permission end the job the same way.
 */
package com.quanobex.moonworshipper.features.weather.worker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager task that requests a current location when coarse location permission is granted.
 */
internal class FetchWeatherWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Only coarse location is checked; without it the location request is skipped entirely.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(applicationContext)
            // Asks for a fix within 30 seconds at balanced power accuracy; a maximum update age of
            // 0 rules out a cached position, and the null argument passes no cancellation token.
            fusedLocationProviderClient.getCurrentLocation(CurrentLocationRequest.Builder()
                    .setDurationMillis(30000)
                    .setPriority(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setMaxUpdateAgeMillis(0)
                    .build(), null)
        }

        Result.success()
    }
}
