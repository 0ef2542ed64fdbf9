package app.analytics2

abstract class Settings2 {

    class FlagMap : LinkedHashMap<Any?, Boolean>() {
        /**
         * An absent key yields null, not false, so only a flag explicitly stored as false blocks
         * tracking.
         */
        fun isFalseFlag(key: Any?): Boolean {
            return get(key) == false
        }
    }

    /**
     * Volatile so a change made on one thread is seen by threads that later call isEnabled.
     */
    @Volatile
    private var enabled = true
    private var filterEnabled = true

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setFilterEnabled(enabled: Boolean) {
        this.filterEnabled = enabled
    }

    /**
     * Flags keyed by [AnalyticsDispatcher.eventFilterKey]. Tracking skips
     * a dispatcher whose key is paired with a false flag.
     */
    val eventFilters: FlagMap = FlagMap()

    /**
     * Flags keyed by [AnalyticsDispatcher.propertyFilterKey]. Tracking skips
     * a dispatcher whose key is paired with a false flag.
     */
    val propertyFilters: FlagMap = FlagMap()

}
