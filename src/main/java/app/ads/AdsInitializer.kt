/*
 * Starts ads at most once through this object's flag. For premium users it disables the waterfall
 * provider and never starts the SDK. Otherwise it starts the SDK in the caller's scope, and the
 * success callback configures the waterfall provider for the user's country tier and then starts
 * the waterfall.
 */
package app.ads

import android.content.Context
import app.ads2.AdWaterfall3
import app.ads2.AdWaterfallProvider
import app.ads2.AdsInitializer as AdsSdk
import app.country.CountryTierResolver
import app.log.Logger
import app.util.requireApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Flavored ads initializer.
 * Starts the ads SDK and the waterfall provider unless the user is premium.
 */
object AdsInitializer {
  private var initialized = false

  fun initialize(context: Context, scope: CoroutineScope) {
    if (initialized) return

    val app = context.requireApp
    // Premium is read once here, so a later change does not affect this call.
    val isPremium = app.premium.value

    if (isPremium) {
      Logger.info("FlavoredAdsInitializer: User is premium, disabling ads")
      AdWaterfallProvider.disable()
      initialized = true
      return
    }

    scope.launch {
      AdsSdk.initialize(
        context,
        getTieredUnits(),
        app.remoteConfigHolder.toWaterfallConfig(),
        {
          Logger.info("Wakey ads SDK initialized with tiered units")
          setupWaterfall(context)
        },
        { e: Exception ->
          Logger.error(e, "Failed to initialize ads SDK")
        }
      )
    }

    // Set right after launching, before the SDK reports back, so calls made during startup or
    // after a failed start return early.
    initialized = true
  }

  /**
   * Runs only from the SDK success callback, and catches and logs any exception.
   */
  private fun setupWaterfall(context: Context) {
    try {
      val app = context.requireApp
      val countryTier = CountryTierResolver.resolveCountryTier(context)
      val waterfallConfig = app.remoteConfigHolder.toWaterfallConfig()
      AdWaterfallProvider.initialize(
        context = context,
        config = waterfallConfig,
        tieredUnits = getTieredUnits(),
        countryTier = countryTier.tierNumber
      )
      Logger.info("FlavoredAdsInitializer: Waterfall provider initialized for country tier ${countryTier.tierNumber}")
      // Starts only after the provider has been configured above.
      AdWaterfall3.startWaterfall(context)
    } catch (e: Exception) {
      Logger.error(e, "Failed to initialize waterfall provider")
    }
  }
}
