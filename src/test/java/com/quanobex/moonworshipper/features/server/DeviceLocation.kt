/*
 * Robolectric shadow for LocationServices. Both getFusedLocationProviderClient overloads return a
 * dynamic proxy that implements FusedLocationProviderClient. Its getLastLocation and
 * getCurrentLocation answer with an already completed Task holding LocationManager's last known
 * network-provider fix. Tests enable it through @Config(shadows = ...) and must set that fix
 * first, for example with simulateLocation.
 */
package com.quanobex.moonworshipper.features.server

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Stands in for the Google Play services app's fused location provider, which this host lacks:
 * its current and last location are the device's last network fix (Robolectric's LocationManager).
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client()

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client()

        /**
         * Any other interface method throws UnsupportedOperationException carrying the method's
         * name. If no network fix was set, the task's result is whatever getLastKnownLocation
         * returns, null on a device with no fix.
         */
        private fun client() = Proxy.newProxyInstance(DeviceLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
            when (method.name) {
                "getLastLocation", "getCurrentLocation" -> Tasks.forResult(
                    ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
                        .getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
                else -> throw UnsupportedOperationException(method.name)
            }
        } as FusedLocationProviderClient
    }
}
