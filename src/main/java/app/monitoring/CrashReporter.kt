package app.monitoring

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Notes each created screen in the crash log, so a report tells which screens were open.
 */
object CrashReporter {
    @JvmStatic
    fun attach(activity: Activity) {
        FirebaseCrashlytics.getInstance().log("created ${activity.javaClass.simpleName}")
    }
}
