/*
 * Forwards analytics events, screen views and user properties to Firebase Analytics. initialize
 * must run first, because it sets the Firebase instance. Until then, each safe call on analytics
 * skips the Firebase call entirely. Event params are copied into a Bundle according to their value
 * type. Event and screen names are lowercased, have spaces replaced by underscores and are cut to
 * a maximum length before logging. Every accessor on an event or property object receives the
 * shared DispatcherHolder singleton. The user id and alarm repository are passed on to EventRouter
 * together with this dispatcher.
 */
package app.analytics3

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.analytics2.AnalyticsDispatcher
import app.analytics2.EventRouter
import app.analytics.ActionEvent
import app.analytics.AnalyticsEvent
import app.analytics.UserProperties
import app.repo.AlarmRepository
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

/**
 * Firebase dispatcher for [AnalyticsEvent].
 */
class FirebaseAnalyticsDispatcher(
    override val isEnabled: Boolean,
    @SuppressLint("StaticFieldLeak") val context: Context
) : AnalyticsDispatcher {

    companion object

    /**
     * The Firebase analytics instance, set in [initialize].
     */
    private var analytics: FirebaseAnalytics? = null

    /**
     * The name of this dispatcher.
     */
    override val name: String = "DefaultFirebaseDispatcher"

    /**
     * Accessor for [DispatcherHolder].
     */
    override val holder: DispatcherHolder
        get() = DispatcherHolder.instance

    /**
     * @param context The context.
     */
    constructor(context: Context) : this(true, context)

    override fun initialize() {
        analytics = FirebaseAnalytics.getInstance(context)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // While analytics is null, the safe call skips building the name and the bundle as well,
        // so a bad param type only throws once the dispatcher is initialized.
        analytics?.logEvent(sanitizeName(event.eventName(holder), 40), bundle(event))
    }

    override fun trackEventByName(eventName: String) {
        analytics?.logEvent(sanitizeName(eventName), Bundle.EMPTY)
    }

    /**
     * Converts the params of the [AnalyticsEvent] to a [Bundle].
     *
     * @param event The event to turn into a [Bundle].
     */
    private fun bundle(event: AnalyticsEvent): Bundle {
        val bundle = Bundle()
        // Only the six listed value types are accepted. Any other type throws a RuntimeException
        // to the caller, and the event is not logged.
        event.params(holder).entries.forEach {
            val key = it.key
            val value = it.value
            when (value) {
                is String -> bundle.putString(key, value)
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putFloat(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> throw RuntimeException("value type ${value.javaClass} is illegal")
            }
        }
        return bundle
    }

    /**
     * Lowercase a string, replace its spaces with underscores and clamp it to a length.
     * @param input The input.
     * @param maxLength The max size.
     */
    private fun sanitizeName(input: String, maxLength: Int = 40): String {
        // Lowercasing follows the device's default locale.
        val lowerCase = input.lowercase(Locale.getDefault())
        var sanitized = lowerCase.replace(" ", "_")
        // For example, a 45-character name with maxLength 40 keeps its first 40 characters, and
        // shorter names pass unchanged.
        if (sanitized.length > maxLength) sanitized = sanitized.substring(0, maxLength)
        return sanitized
    }

    override fun setUserProperties(properties: UserProperties) {
        // Each property value is sent to Firebase as its toString form.
        properties.getProperties(holder).entries.forEach { analytics?.setUserProperty(it.key, it.value.toString()) }
    }

    override fun trackScreen(contentView: ActionEvent) {
        val screenClass = contentView.getScreenClass(holder)
        @Suppress("FoldInitializerAndIfToElvis")
        if (screenClass == null) {
            analytics?.logEvent(
                "contentView_${sanitizeName(contentView.getScreenName(holder), 28)}",
                Bundle.EMPTY
            )
        } else {
            // With a class, the standard screen_view event is logged. The screen name and class
            // are each cut to 40 characters but are not lowercased.
            val screenName = contentView.getScreenName(holder)
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, truncate(screenName, 40))
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, truncate(screenClass, 40))
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    private fun truncate(value: String, truncateCount: Int): String {
        if (value.length > truncateCount) {
            return value.substring(0, truncateCount)
        }
        return value
    }

    override fun setUserId(userId: String) {
        // The user id is passed to EventRouter together with this dispatcher rather than being set
        // on Firebase here.
        EventRouter.sendEvent(this, userId)
    }

    override fun dispatchEvent(alarmRepository: AlarmRepository) {
        EventRouter.routeEvent(this, alarmRepository)
    }

}
