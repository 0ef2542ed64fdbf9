/*
 * Fills each placed small home-screen widget. onUpdate calls updateWidget per id, which shows the
 * repository's upcoming-alarm label with the "on" moon image when a formatted time exists, or the
 * no-alarms string with the "off" image otherwise. In both cases a tap on the widget opens
 * MainActivity.
 */
package com.quanobex.moonworshipper.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import logging.Logger
import app.util.requireApp

class SmallBoiWidgetProvider : AppWidgetProvider() {
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Read the upcoming alarm labels for the widget
        val widgetPrefs = context.requireApp().widgetPrefsRepository
        val time = widgetPrefs.getFormattedAlarmTime()
        val days = widgetPrefs.getLongWidgetLabel()
        val upcoming = widgetPrefs.getUpcomingAlarmLabel()

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_small_boi_layout)
        // The formatted time only decides the branch; the text shown is the upcoming label.
        if (time != null) {
            remoteViews.setTextViewText(R.id.upcoming_alarm_time, upcoming)
            remoteViews.setImageViewResource(R.id.moon, R.drawable.widget_image_on)
        } else {
            remoteViews.setTextViewText(R.id.upcoming_alarm_time, context.getString(R.string.widget_no_upcoming_alarms))
            remoteViews.setImageViewResource(R.id.moon, R.drawable.widget_image_off)
        }
        val intent = Intent(context, MainActivity::class.java)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
        val pendingIntent = PendingIntent.getActivity(context, 11, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Logger.debug("onUpdate: ${appWidgetIds.size}")
        appWidgetIds.forEach {
            updateWidget(context, appWidgetManager, it)
        }
    }

    companion object
}
