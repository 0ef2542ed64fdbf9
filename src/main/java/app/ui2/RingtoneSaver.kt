/*
 * Writes a chosen ringtone URI and type onto a stored alarm in the background, then announces the
 * change with a local broadcast. The alarm id comes from the caller, or from preferences when the
 * caller passes -1.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alarm.prefs.AlarmIdPreference
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object RingtoneSaver {
    @JvmStatic
    fun saveAlarmRingtone(context: Context, alarmIdFromIntent: Int, ringtoneUri: Uri, ringtoneType: String) {
        val app = App.from(context)
        val alarmId = if (alarmIdFromIntent != -1) {
            alarmIdFromIntent
        } else {
            // Fall back to the alarm id stored in the preferences
            app.preferences.getIntValue(AlarmIdPreference())
        }

        if (alarmId != -1) {
            // A new IO scope with a SupervisorJob runs the update apart from the caller, so this
            // method returns before the save finishes.
            CoroutineScope(Dispatchers.IO + SupervisorJob())
                .launch {
                    try {
                        // If no alarm is stored under this id, the job ends quietly and sends no
                        // broadcast.
                        val alarm = app.lazyAlarmRepository.getAlarm(alarmId) ?: return@launch
                        alarm.ringtoneType = ringtoneType
                        alarm.ringtoneUri = ringtoneUri.toString()
                        app.lazyAlarmRepository.updateAlarm(alarm)
                        withContext(Dispatchers.Main) {
                            // The broadcast goes out on the main thread after the update, and any
                            // failure inside the job is only logged.
                            LocalBroadcastManager.getInstance(app)
                                .sendBroadcast(Intent("action.alarms_registration_complete"))
                        }
                    } catch (error: Exception) {
                        Timber.e(error, "Error saving alarm ringtone")
                    }
                }
        } else {
            // Thrown right away when both the argument and the preference give -1.
            throw IllegalStateException(
                "alarm id is illegal after preferences fallback - should be a super extreme case"
            )
        }
    }

}
