/*
 * Deletes an alarm from the main screen with a chance to undo it. The scheduled broadcasts and the
 * notification are cancelled at once, then a styled snackbar offers undo. If undo is tapped, the
 * alarm is loaded by id, marked not deleted, saved, and alarms are registered again. Any other
 * dismissal removes the alarm from the repository, but only if it is still marked deleted. Both
 * paths use the same alarm id, so undo must act before the snackbar closes.
 */
package app.alarm.ui2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.material.snackbar.Snackbar
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import com.quanobex.moonworshipper.ui.main.MainActivity

import app.alarm6.AlarmIntentFactory
import app.util.requireApp
import app.util.SnackbarStyler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AlarmDeleteHelper {
    @JvmStatic
    fun deleteAlarmWithUndo(activity: MainActivity, coordinatorLayout: CoordinatorLayout, alarmId: Int) {
        val app = activity.app
        
        // Cancellation happens before the snackbar appears, so the alarm cannot fire while undo is
        // offered; undo restores it through AlarmRegistrar, not by rebuilding these intents.
        cancelAlarm(alarmId, app)

        val snackbar = Snackbar.make(
            coordinatorLayout,
            R.string.snackbar_alarm_deleted,
            Snackbar.LENGTH_LONG
        )
        
        // Setup styling
        val textView = activity.findViewById<TextView>(R.id.textView_subtitle)
        val typeface: Typeface? = textView.typeface
        SnackbarStyler.styleSnackbar(snackbar, typeface)
        
        snackbar.setAction(R.string.undo, UndoClickListener(alarmId))
        
        // Runs on every dismissal except one caused by the undo action.
        snackbar.addCallback(UndoSnackbarCallback(activity, alarmId))
        
        snackbar.show()
    }
    
    // Cancels both scheduled broadcasts of the alarm and its notification
    private fun cancelAlarm(alarmId: Int, app: App) {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        
        // AlarmManager.cancel matches on request code and an Intent equal by filterEquals, so 8
        // and the intent built here must equal those used when the alarm was scheduled, or the
        // alarm stays armed.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                app,
                8,
                AlarmIntentFactory.createAlarmIntent(app, alarmId, 0),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        
        // Same matching rule for the pre-alarm notification broadcast, with request code 16.
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                app,
                16,
                AlarmIntentFactory.createPreAlarmNotificationIntent(app, alarmId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // The notification id is the alarm id itself.
        NotificationManagerCompat.from(app).cancel(alarmId)
    }

    /**
     * position holds the alarm id passed in by deleteAlarmWithUndo and is used directly as the
     * repository key.
     */
    class UndoClickListener(val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            v?.let { view ->
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                scope.launch {
                    try {
                        val app = view.context.requireApp()
                        val alarm = app.alarmRepository.getAlarm(position)
                        // If the dismissal callback has already deleted the row, getAlarm returns
                        // null and undo does nothing.
                        if (alarm != null) {
                            alarm.isDeleted = false
                            view.context.requireApp().alarmRepository.updateAlarm(alarm)

                            // The broadcast and the foreground start run on the main thread once
                            // the database work on IO is done.
                            withContext(Dispatchers.Main) {
                                val context = view.context
                                // Non-repeating alarms also notify listeners that registration
                                // completed. All alarms are registered again.
                                if (!alarm.isRepeating) {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action.alarms_registration_complete"))
                                }
                                AlarmRegistrar.startForeground(context)
                            }
                        }
                    } catch (e: Exception) {
                        // Undo is best effort; failures are ignored
                    }
                }
            }
        }
    }

    class UndoSnackbarCallback(val activity: FragmentActivity, val alarmId: Int) : Snackbar.Callback() {
        override fun onDismissed(snackbar: Snackbar?, action: Int) {
            super.onDismissed(snackbar, action)
            // Dismissal by the undo action keeps the alarm; a timeout, swipe or replacement by
            // another snackbar deletes it for good.
            if (action == DISMISS_EVENT_ACTION) return
            // lifecycleScope is cancelled when the activity is destroyed, so the deletion may not
            // run and the row then stays marked deleted.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val app = activity.requireApp()
                // Only this alarm, and only while it is still marked deleted: another alarm's undo
                // may still be showing.
                app.alarmRepository.getAlarm(alarmId)?.takeIf { it.isDeleted }?.let { app.alarmRepository.deleteAlarm(it) }
            }
        }
    }
}
