/*
 * Refreshes home-screen widgets for each configured provider class and serves as the WidgetUpdater
 * used by WidgetUpdateCoordinator. For each provider it looks up the bound widget IDs and
 * broadcasts ACTION_APPWIDGET_UPDATE to that provider with those IDs. A provider whose ID lookup
 * throws, or that has no widgets, is logged and skipped, and the loop moves on to the next
 * provider.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import logging.Logger

class AppWidgetRefresher(
    private val widgetProviderClasses: List<Class<out Any>>
) : WidgetUpdateCoordinator.WidgetUpdater {

    private fun updateProvider(context: Context, providerClass: Class<*>) {
        val componentName = ComponentName(context, providerClass)

        val appWidgetIds = try {
            AppWidgetManager.getInstance(context).getAppWidgetIds(componentName)
        } catch (re: RuntimeException) {
            Logger.log.warn(re, "Unable to obtain widget IDs for ${providerClass.simpleName}")
            return
        }

        if (appWidgetIds.isEmpty()) {
            Logger.log.debug("There are no ${providerClass.simpleName} widgets to be updated.")
            return
        }

        // The intent is explicit to providerClass and carries only the IDs found for it.
        Intent(context, providerClass).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
        }.let {
            context.sendBroadcast(it)
        }
        Logger.log.debug("Updated ${appWidgetIds.size} widgets for ${providerClass.simpleName}")
    }

    override fun refreshWidgets(context: Context) {
        widgetProviderClasses.forEach { cls ->
            updateProvider(context, cls)
        }
    }
}
