/*
 * Fills each placed big home-screen widget from the stored upcoming-alarm values. onUpdate calls
 * updateWidget once per widget id, which builds a RemoteViews, switches between the alarm views
 * and the empty state, wires two tap targets and pushes the result to AppWidgetManager. A null
 * formatted time alone decides the empty state, and the days label is shown only when a time
 * exists.
 */
package com.quanobex.moonworshipper.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import logging.Logger
import app.util.requireApp

class BigBoiWidgetProvider : AppWidgetProvider() {
    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Read the upcoming alarm labels for the widget
        val widgetPrefs = context.requireApp().widgetPrefsRepository
        val time = widgetPrefs.getFormattedAlarmTime()
        val days = widgetPrefs.getLongWidgetLabel()

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_big_boi_layout)
        // Both branches set every visibility explicitly, so the result doesn't depend on the
        // layout's defaults.
        if (time != null) {
            remoteViews.setViewVisibility(R.id.empty_state, View.GONE)
            remoteViews.setViewVisibility(R.id.upcoming_alarm_time, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.upcoming_alarm_days, View.VISIBLE)
            remoteViews.setTextViewText(R.id.upcoming_alarm_time, time)
            remoteViews.setTextViewText(R.id.upcoming_alarm_days, days)
            remoteViews.setImageViewResource(R.id.moon, R.drawable.widget_image_on)
        } else {
            remoteViews.setViewVisibility(R.id.empty_state, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.upcoming_alarm_time, View.GONE)
            remoteViews.setViewVisibility(R.id.upcoming_alarm_days, View.GONE)
            remoteViews.setImageViewResource(R.id.moon, R.drawable.widget_image_off)
        }
        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 11, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.widget, pendingIntent)
        val addIntent = Intent(context, MainActivity::class.java).also { it.action = "com.quanobex.moonworshipper.new_alarm" }
        // Uses the same request code 11 as the plain launch intent, but the differing action makes
        // the two intents unequal to the system, so FLAG_UPDATE_CURRENT does not fold one
        // PendingIntent into the other.
        val pendingAddIntent = PendingIntent.getActivity(context, 11, addIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.buttonAdd, pendingAddIntent)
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
