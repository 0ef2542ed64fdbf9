/*
 * Fetches sunrise and sunset for a location from the sunrise-sunset API and hands them to a
 * listener as device-local times. loadSunTimes logs an analytics event with the device's country
 * and runs a fetch task on the IO executor. That task requests the JSON, parses both times, saves
 * them to preferences and posts a delivery task to a Handler. Any failure is only logged, and the
 * listener is then never called. The companion's public functions run the same fetch or delivery
 * directly on the calling thread.
 */
package app.sunrise

import android.location.Location
import android.os.Handler
import app.analytics.events.SunriseApiRequestEvent
import app.sunrise2.SunriseTriggers
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.quanobex.moonworshipper.App
import localserver.LocalServerRedirect
import logging.Logger
import java.util.Arrays
import java.util.Locale
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime
import org.json.JSONObject
import sunrise.SunTimesListener

class SunTimesClient {

    /**
     * Wraps the fetch in a Runnable so it can be submitted to an executor.
     */
    private class SunTimesFetchTask(private val location: Location, val app: App, val handler: Handler, val listener: SunTimesListener) : Runnable {
        override fun run() {
            fetchAndParseSunTimes(location, app, handler, listener)
        }
    }

    private class SunTimesDeliveryTask(
        val listener: SunTimesListener,
        val sunrise: LocalTime,
        val sunset: LocalTime
    ) : Runnable {
        override fun run() {
            notifyListener(listener, sunrise, sunset)
        }
    }

    companion object {
        @JvmStatic
        fun fetchSunTimes(location: Location, app: App, handler: Handler, listener: SunTimesListener) {
            // The blocking network request runs on the calling thread, and the result still
            // reaches the listener through the given handler.
            fetchAndParseSunTimes(location, app, handler, listener)
        }

        @JvmStatic
        fun deliverSunTimes(listener: SunTimesListener, sunrise: LocalTime, sunset: LocalTime) {
            // Calls the listener at once on the calling thread, with no handler involved.
            notifyListener(listener, sunrise, sunset)
        }

        private fun fetchAndParseSunTimes(location: Location, app: App, handler: Handler, listener: SunTimesListener) {
            try {
                val client = OkHttpClient()
                    .newBuilder()
                    .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS))
                    .addInterceptor(LocalServerRedirect.INSTANCE)
                    .build()
                val latitude = location.latitude
                val longitude = location.longitude
                // formatted=0 asks for unformatted timestamps, which DateTime.parse reads below.
                val url = "https://api.sunrise-sunset.org/json?lat=$latitude&lng=$longitude&formatted=0"
                val request = Request.Builder().url(url).build()

                // A null body throws here, and the catch below absorbs the error.
                val response = FirebasePerfOkHttpClient.execute(client.newCall(request)).body!!
                val data = JSONObject(response.string())
                val results = data.getJSONObject("results")
                val parser = DateTimeZone.getDefault()

                Logger.log.debug("Timezone used for parsing Sunrise API: %s", parser)

                val sunrise = DateTime.parse(results.getString("sunrise"))
                val sunset = DateTime.parse(results.getString("sunset"))
                // withZoneRetainFields keeps the clock fields and treats them as UTC, and withZone
                // then converts them to the device zone. For example, 05:30 read as UTC becomes a
                // LocalTime of 07:30 on a UTC+2 device.
                val sunriseLocal = sunrise.withZoneRetainFields(DateTimeZone.UTC).withZone(parser).toLocalTime()
                val sunsetLocal = sunset.withZoneRetainFields(DateTimeZone.UTC).withZone(parser).toLocalTime()

                // The saved values are the parsed DateTimes' strings, not the local times handed
                // to the listener.
                app.preferences.saveCollection(SunriseTriggers(sunrise.toString(), sunset.toString()))

                handler.post(SunTimesDeliveryTask(listener, sunriseLocal, sunsetLocal))
            } catch (throwable: Throwable) {
                Logger.log.error(throwable, "Error fetching sunrise data")
            }
        }

        private fun notifyListener(listener: SunTimesListener, sunrise: LocalTime, sunset: LocalTime) {
            listener.onSunTimes(sunrise, sunset)
        }
    }

    fun loadSunTimes(app: App, location: Location, listener: SunTimesListener) {
        // A Handler built with no arguments binds to the calling thread's Looper, so this must run
        // on a thread that has one, such as the main thread. The listener is later called back on
        // that thread.
        val handler = Handler()
        val country = Locale.getDefault().displayCountry
        app.analytics.trackEvents(SunriseApiRequestEvent(country))
        app.appExecutors.ioExecutor.execute(SunTimesFetchTask(location, app, handler, listener))
    }
}
