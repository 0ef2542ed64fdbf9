/*
 * Forwards each Timber log call to Firebase Crashlytics as a log line, tagged when a tag is given,
 * and records any attached throwable as an exception.
 */
package logging

import android.app.Application
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber
import androidx.core.os.UserManagerCompat

class CrashlyticsTree(private val application: Application) : Timber.Tree() {
    private fun isLoggingAllowed(): Boolean {
        // On API 24 and up, logging is skipped until the user unlocks the device; older versions
        // always allow it.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            UserManagerCompat.isUserUnlocked(application)
        } else true
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggingAllowed()) return

        try {
            val crashlytics = FirebaseCrashlytics.getInstance()

            // Always log the message first
            crashlytics.log(if (tag != null) "[$tag] $message" else message)

            // If there's an exception, record it
            t?.let { crashlytics.recordException(it) }
        } catch (e: Exception) {
            // Errors while logging are ignored
        }
    }
}
