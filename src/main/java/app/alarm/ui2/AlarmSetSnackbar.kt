/*
 * Shows a styled snackbar confirming that an alarm was set, stating its formatted time and how
 * long remains until it rings. The message comes from a string resource whose [X] and [Y]
 * placeholders are replaced by the time text and by a lowercased relative span from Joda's
 * DateUtils. The subtitle view's typeface is reused so the snackbar matches the screen.
 */
package app.alarm.ui2

import android.graphics.Typeface
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity

import app.ui2.AlarmTimeFormatter
import app.util.SnackbarStyler


import java.lang.ref.WeakReference
import java.util.Locale

import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

class AlarmSetSnackbar {

    fun showAlarmSetSnackbar(activity: MainActivity, coordinatorLayout: CoordinatorLayout, event: AlarmTrigger, mTimeFormatOverridePref: String) {
        val activityRef = WeakReference(activity)
        val app = App.from(activity)

        val textView = activity.findViewById<TextView>(R.id.textView_subtitle)
        val typeface: Typeface? = textView.typeface

        val alarm = event.alarm
        // event.alarm must not be null; the !! throws NullPointerException otherwise.
        val timeFormat = AlarmTimeFormatter.formatAlarmTime(alarm!!, mTimeFormatOverridePref)
        val alarmTime = DateTime(event.timeMillis)
        // The span is relative to now and lowercased in the default locale, so a span such as "In
        // 2 hours" reads mid-sentence as "in 2 hours".
        val timeUntilString = DateUtils.getRelativeTimeSpanString(
            app,
            alarmTime,
            DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString().lowercase(Locale.getDefault())

        // String.replace swaps every occurrence of each placeholder; if the resource lacks one,
        // that value simply does not appear.
        val replaced = activity.getString(R.string.snackbar_alarm_set_for_time_x)
            .replace("[X]", timeFormat)
            .replace("[Y]", timeUntilString)

        val snackbar = Snackbar.make(
            coordinatorLayout,
            replaced,
            Snackbar.LENGTH_LONG
        )
        SnackbarStyler.styleSnackbar(snackbar, typeface)

        snackbar.show()
    }

}
