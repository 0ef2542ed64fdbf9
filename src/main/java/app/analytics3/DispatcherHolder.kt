package app.analytics3

import app.analytics2.DispatchProvider

/**
 * An implementation of the dispatcher holder for analytics.
 */
class DispatcherHolder : DispatchProvider {

    /**
     * Shared instance that every FirebaseAnalyticsDispatcher returns as its holder.
     */
    companion object {
        // The singleton instance
        val instance = DispatcherHolder()
    }

}
