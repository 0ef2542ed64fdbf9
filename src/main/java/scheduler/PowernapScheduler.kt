package scheduler

import android.content.Context
import app.alarm.prefs.ObbeLiaPreference
import app.preferences.AsyncPreferenceStore
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import nap.PowernapRequest

/**
 * Schedules a power nap: stores its end time (ObbeLiaPreference), then registers the alarms, which
 * sets the nap's ring; the callback runs once that registration is done.
 */
class PowernapScheduler(private val context: Context, private val preferences: AsyncPreferenceStore) {
    fun interface Callback {
        fun onConfirm()
    }

    fun schedule(request: PowernapRequest, callback: Callback) {
        preferences.saveAsync(ObbeLiaPreference(request.endTime)) {
            AlarmRegistrar.startForeground(context) { callback.onConfirm() }
        }
    }
}
