/*
 * Receives analytics calls through the AnalyticsDispatcher contract and writes each one to the log
 * via Timber instead of sending it on. Event names, parameters and screen names are resolved
 * against the shared DispatcherHolder instance, and repository events go to EventRouter with this
 * dispatcher as the target.
 */
package app.tracking

import android.content.Context
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.analytics.UserProperties
import app.analytics2.AnalyticsDispatcher
import app.analytics2.EventRouter
import app.analytics3.DispatcherHolder
import app.repo.AlarmRepository
import timber.log.Timber

/**
 * The app's second analytics backend; here it writes what it is sent to the log and records
 * nothing else.
 */
class SecondaryAnalyticsDispatcher(private val context: Context) : AnalyticsDispatcher {
    override val isEnabled = true
    override val name = "SecondaryDispatcher"
    /**
     * Read on every call, so each event is resolved against whatever instance DispatcherHolder
     * holds at that moment.
     */
    override val holder: DispatcherHolder
        get() = DispatcherHolder.instance

    override fun initialize() {}

    override fun trackEvent(event: AnalyticsEvent) {
        Timber.i("event %s %s", event.eventName(holder), event.params(holder))
    }

    override fun trackEventByName(eventName: String) {
        Timber.i("event %s", eventName)
    }

    override fun setUserProperties(properties: UserProperties) {
        Timber.i("user properties %s", properties.getProperties(holder))
    }

    override fun trackScreen(contentView: ActionEvent) {
        Timber.i("screen %s", contentView.getScreenName(holder))
    }

    override fun setUserId(userId: String) {
        // Only the fact of the call is logged; the id itself is not written.
        Timber.i("user id set")
    }

    override fun dispatchEvent(event: AlarmRepository) {
        EventRouter.routeEvent(this, event)
    }
}
