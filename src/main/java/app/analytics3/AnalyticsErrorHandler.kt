/*
 * Logs any exception reported by the analytics tracker through the app logger.
 */
package app.analytics3

import app.analytics2.Tracker
import app.logging.Logger

/**
 * A handler for analytic exceptions.
 */
class AnalyticsErrorHandler : Tracker.ErrorListener {

    override fun onError(ex: Exception?) {
        Logger.e(ex, "Analytics exception occurred")
    }

}
