package app.ads2

import android.content.Context
import app.logging.Logger

/**
 * Singleton manager for the ad waterfall system.
 * Handles initialization and provides access to the current session.
 */
object AdWaterfallProvider {

    internal var session: AdWaterfall? = null
    
    /**
     * Premium is checked on every call, so a session created before premium still reads as null.
     */
    fun getCurrentSession(): AdWaterfall? {
        // Return null if premium (ads disabled)
        if (AdsInitializer.isPremium()) return null
        return session
    }

    /** Tiered ad units (populated during init). */
    internal var tieredUnits: TieredAdUnits? = null
    
    fun getTieredUnits(): TieredAdUnits? = tieredUnits

    /**
     * Initializes the ad waterfall system with the given configuration.
     */
    fun initialize(
        context: Context,
        config: AdWaterfallConfig,
        tieredUnits: TieredAdUnits,
        countryTier: Int
    ) {
        // Check if user is premium - skip ad initialization entirely
        if (AdsInitializer.isPremium()) {
            Logger.d("AdWaterfallProvider: Skipping initialization, ads disabled for premium user")
            return
        }
        
        // A repeat initialize only resets the existing session. The new config, units and country
        // tier are ignored.
        if (session != null) {
            Logger.d("AdWaterfallProvider: Already initialized, resetting session")
            session?.clearAll()
            return
        }

        // Stored only on first initialization, so getTieredUnits returns null until then.
        this.tieredUnits = tieredUnits
        this.session = AdWaterfall(tieredUnits, config, countryTier)

        Logger.i("AdWaterfallProvider: Initialized for country tier $countryTier")
        session?.logSummary()
    }

    /**
     * Disables the ad waterfall system for premium users.
     */
    fun disable() {
        Logger.i("AdWaterfallProvider: Disabling for premium user")
        // The premium flag is set first, so getCurrentSession returns null even before the session
        // is dropped.
        AdsInitializer.disableForPremium()
        session?.clearAll()
        // tieredUnits is left set, so getTieredUnits still returns it.
        session = null
    }

    /**
     * Resets the current session state (clears cooldowns and disabled tiers).
     */
    fun reset() {
        // No-op when no session exists.
        session?.let {
            Logger.i("AdWaterfallProvider: Resetting session (clearing cooldowns and disabled tiers)")
            it.clearAll()
        }
    }
}
