/*
 * Turns the next alarm into the strings that widgets display and then triggers a widget refresh.
 * updateUpcomingAlarmWidget formats the time, a day-and-time label and a shortened long label,
 * writes them through WidgetPrefsRepository, and only afterwards calls WidgetUpdater. This order
 * lets the refreshed widgets read the new values. A null alarm clears all three values instead.
 * While the user is still locked, the method returns before writing anything or refreshing.
 */
package app.widget

import android.content.Context
import android.os.Build
import android.os.UserManager
import com.xo.pixels.alarm.data.entity.AlarmEntity
import logging.Logger
import app.time.TimeUtils
import alarmlabel.AlarmLabelFormatter

class WidgetUpdateCoordinator(
    private val context: Context,
    private val widgetPrefsRepository: WidgetPrefsRepository,
    private val firstDayOfWeekPreference: AlarmLabelFormatter.FirstDayOfWeekPreference,
    private val widgetUpdater: WidgetUpdater,
    private val localizationProvider: AlarmLabelFormatter.DayLabelProvider
) {

    fun updateUpcomingAlarmWidget(nextAlarm: AlarmEntity?, appLanguage: String?) {
        // Widget prefs can only be written once the user is unlocked.
        val userUnlocked = Build.VERSION.SDK_INT < Build.VERSION_CODES.N || (context.getSystemService(Context.USER_SERVICE) as UserManager).isUserUnlocked
        if (!userUnlocked) {
            Logger.log.warn("User is not unlocked, cannot save upcoming alarm for widget")
            return
        }

        // Clearing all three keys makes every getter return null.
        if (nextAlarm == null) {
            widgetPrefsRepository.setUpcomingAlarmLabel(null)
            widgetPrefsRepository.setFormattedAlarmTime(null)
            widgetPrefsRepository.setLongWidgetLabel(null)
        } else {
            val formattedTime = AlarmLabelFormatter.formatAlarmTime(nextAlarm, appLanguage)
            val nextAlarmTime = nextAlarm.timestamp

            // Update widget prefs with the current information
            widgetPrefsRepository.setUpcomingAlarmLabel(TimeUtils.formatDayAndTime(nextAlarmTime, formattedTime))
            widgetPrefsRepository.setFormattedAlarmTime(formattedTime)
            // The long label is built with shorten set to true, the first-day-of-week preference
            // and the localization provider.
            val formattedLongLabel = AlarmLabelFormatter.formatLongLabel(
                nextAlarm,
                context,
                firstDayOfWeekPreference,
                shorten = true,
                localizationProvider = localizationProvider
            )
            widgetPrefsRepository.setLongWidgetLabel(formattedLongLabel)
        }

        // The refresh runs in both branches, after the commits have finished writing.
        widgetUpdater.refreshWidgets(context)
    }

    /**
     * Decouples the coordinator from the widget providers, and AppWidgetRefresher implements it by
     * broadcasting updates.
     */
    interface WidgetUpdater {
        fun refreshWidgets(context: Context)
    }

}
