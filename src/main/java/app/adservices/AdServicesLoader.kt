/*
 * Runs the given manager factory with the context and, if a required class is missing at runtime,
 * logs that and returns null instead of crashing.
 */
package app.adservices

import android.content.Context
import android.util.Log

object AdServicesLoader {

    inline fun invokeIfAvailable(context: Context, tag: String, manager: (Context) -> Any?) = try {
        manager(context)
    } catch (e: NoClassDefFoundError) {
        Log.d(tag, "Unable to find adservices code, check manifest for uses-library tag, versionS=${CountryTiers.version}")
        null
    }
}
