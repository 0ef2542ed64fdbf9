package app.info

import app.analytics.AnalyticsEvent

/**
 * An event that only reports what happened.
 */
interface InfoEvent : AnalyticsEvent
