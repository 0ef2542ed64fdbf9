package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.delay
import logging.Logger

object AdWaterfall3 {

    // ===== Public API =====

    suspend fun loadNativeImage(
        context: Context,
        onAdLoaded: (NativeAd) -> Unit,
        onFailedToLoad: () -> Unit = {},
        placement: String = "Unknown",
        timeoutMs: Long = 5000L
    ) {
        // The session is checked before waiting for initialization, so a missing manager fails at
        // once without any wait.
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall [$placement]: Manager not available, ad request failed")
            onFailedToLoad()
            return
        }
        Logger.debug("AdWaterfall [$placement]: Requesting NativeImage ad...")
        // The premium check runs only after initialization has finished.
        AdsInitializer.waitForInitialization()
        if (AdsInitializer.isPremium()) {
            Logger.debug("AdWaterfall [$placement]: Ads disabled for premium user")
            onFailedToLoad()
            return
        }
        val preLoaded = manager.getNativeImageFlow()
        if (preLoaded != null) {
            val ad = preLoaded.ad as NativeAd
            val info = describeAd(ad)
            Logger.info("AdWaterfall [$placement]: ✓ Got PRE-LOADED ad from Tier ${preLoaded.tier.rank()} | $info | Pool: ${manager.getNativeImageCount()} remaining")
            onAdLoaded(ad)
            return
        }

        Logger.debug("AdWaterfall [$placement]: Pool empty, ensuring waterfall is running and waiting...")
        // The load is requested before polling begins, so the pool can fill while this call waits.
        manager.loadNativeImage(context)
        val startTime = System.currentTimeMillis()
        // Poll the pool until an ad arrives or the timeout passes
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            // The pool was already checked just before this loop, so the delay comes first. The
            // loop condition is checked before the delay, so the wait can run up to 200 ms past
            // timeoutMs. The default 5000 ms allows about 25 checks, and a timeoutMs of zero or
            // less fails without polling.
            delay(200L)
            val entry = manager.getNativeImageFlow()
            if (entry != null) {
                val ad = entry.ad as NativeAd
                val info = describeAd(ad)
                val elapsed = System.currentTimeMillis() - startTime
                Logger.info("AdWaterfall [$placement]: ✓ Got ad from Tier ${entry.tier.rank()} after ${elapsed}ms | $info")
                onAdLoaded(ad)
                return
            }
        }
        Logger.warn("AdWaterfall [$placement]: ✗ No ad available after ${timeoutMs}ms wait")
        onFailedToLoad()
    }

    suspend fun loadNativeVideo(
        context: Context,
        onAdLoaded: (NativeAd) -> Unit,
        onFailedToLoad: () -> Unit = {},
        placement: String = "Unknown",
        timeoutMs: Long = 5000L
    ) {
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall [$placement]: Manager not available")
            onFailedToLoad()
            return
        }
        Logger.debug("AdWaterfall [$placement]: Requesting NativeVideo ad...")
        AdsInitializer.waitForInitialization()
        if (AdsInitializer.isPremium()) {
            Logger.debug("AdWaterfall [$placement]: Ads disabled for premium user")
            onFailedToLoad()
            return
        }
        val preLoaded = manager.getNativeVideoFlow()
        if (preLoaded != null) {
            val ad = preLoaded.ad as NativeAd
            val info = describeAd(ad)
            Logger.info("AdWaterfall [$placement]: ✓ Got PRE-LOADED video ad from Tier ${preLoaded.tier.rank()} | $info")
            onAdLoaded(ad)
            return
        }

        Logger.debug("AdWaterfall [$placement]: Pool empty, ensuring waterfall is running and waiting...")
        manager.loadNativeVideo(context)
        val startTime = System.currentTimeMillis()
        // Poll the pool until an ad arrives or the timeout passes
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            // This has the same timing as the image loop: a 200 ms delay before each check, with
            // possible overrun past timeoutMs.
            delay(200L)
            val entry = manager.getNativeVideoFlow()
            if (entry != null) {
                val ad = entry.ad as NativeAd
                val info = describeAd(ad)
                val elapsed = System.currentTimeMillis() - startTime
                Logger.info("AdWaterfall [$placement]: ✓ Got video ad from Tier ${entry.tier.rank()} after ${elapsed}ms | $info")
                onAdLoaded(ad)
                return
            }
        }
        Logger.warn("AdWaterfall [$placement]: ✗ No video ad available after ${timeoutMs}ms wait")
        onFailedToLoad()
    }

    fun loadInterstitial(
        context: Context,
        placement: String = "Unknown",
        onAdLoaded: (InterstitialAd) -> Unit = {},
        onFailedToLoad: () -> Unit = {}
    ) {
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall [$placement]: Manager not available for interstitial")
            onFailedToLoad()
            return
        }
        if (AdsInitializer.isPremium()) {
            Logger.debug("AdWaterfall [$placement]: Ads disabled for premium user")
            onFailedToLoad()
            return
        }
        Logger.debug("AdWaterfall [$placement]: Loading Interstitial ad (phased)...")
        // A null ad from the manager means failure. It is turned into onFailedToLoad here.
        manager.loadInterstitialFast(context) { ad: InterstitialAd? ->
            if (ad != null) {
                Logger.info("AdWaterfall [$placement]: ✓ Interstitial ad loaded")
                onAdLoaded.invoke(ad)
            } else {
                Logger.warn("AdWaterfall [$placement]: ✗ Failed to load interstitial ad")
                onFailedToLoad.invoke()
            }
        }
    }

    fun loadRewarded(
        context: Context,
        placement: String,
        onAdLoaded: (RewardedAd) -> Unit,
        onFailedToLoad: () -> Unit
    ) {
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall [$placement]: Manager not available for rewarded")
            onFailedToLoad()
            return
        }
        if (AdsInitializer.isPremium()) {
            Logger.debug("AdWaterfall [$placement]: Ads disabled for premium user")
            onFailedToLoad()
            return
        }
        Logger.debug("AdWaterfall [$placement]: Loading Rewarded ad (phased)...")
        manager.loadRewardedFast(context) { ad: RewardedAd? ->
            if (ad != null) {
                Logger.info("AdWaterfall [$placement]: ✓ Rewarded ad loaded")
                onAdLoaded.invoke(ad)
            } else {
                Logger.warn("AdWaterfall [$placement]: ✗ Failed to load rewarded ad")
                onFailedToLoad.invoke()
            }
        }
    }

    /**
     * This returns only an ad that is already in the pool. It does not start a load and does not
     * wait.
     */
    fun takeInterstitial(placement: String): InterstitialAd? {
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall [$placement]: Manager not available for interstitial")
            return null
        }
        val entry = manager.getInterstitialFlow()
        if (entry != null) {
            Logger.info("AdWaterfall [$placement]: ✓ Got Interstitial from Tier ${entry.tier.rank()}")
            return entry.ad as InterstitialAd
        }
        Logger.debug("AdWaterfall [$placement]: No interstitial ad available in pool")
        return null
    }

    /**
     * Load a banner ad, trying the eligible tiers one after another.
     */
    fun loadBannerAd(adView: AdView, adSize: AdSize, placement: String, onAdLoaded: ((AdTier) -> Unit)?, onFailedToLoad: (() -> Unit)?) {
        val manager = AdWaterfallProvider.session
        val tieredUnits = AdWaterfallProvider.tieredUnits

        if (manager == null || tieredUnits == null) {
            Logger.warn("AdWaterfall [$placement]: Manager not available for banner")
            onFailedToLoad?.invoke()
            return
        }

        if (AdsInitializer.isPremium()) {
            Logger.debug("AdWaterfall [$placement]: Ads disabled for premium user")
            onFailedToLoad?.invoke()
            return
        }

        // If no tier is eligible, this returns before the adView is touched.
        val priorityTiers = manager.getEligibleTiers(AdType.BANNER)
        if (priorityTiers.isEmpty()) {
            Logger.warn("AdWaterfall [$placement]: No banner tiers available")
            onFailedToLoad?.invoke()
            return
        }

        Logger.debug("AdWaterfall [$placement]: Loading Banner from tiers: ${priorityTiers.map { it.rank() }}")

        loadNextBannerTier(
            adView, adSize, priorityTiers.toMutableList(),
            tieredUnits, manager, placement, onAdLoaded, onFailedToLoad
        )
    }

    fun startWaterfall(context: Context) {
        val manager = AdWaterfallProvider.session ?: run {
            Logger.warn("AdWaterfall: Cannot start waterfall, manager not initialized")
            return
        }
        Logger.info("AdWaterfall: Starting NativeImage waterfall (phased)")
        // Only the NativeImage waterfall is started here; no other format is loaded.
        manager.loadNativeImage(context)
    }

    // ===== Private helpers =====

    private fun describeAd(ad: NativeAd): String {
        // Text is cut to 30 and 20 characters for the log line. An empty or missing advertiser
        // drops the "by" part.
        val headline = ad.headline?.take(30) ?: "No headline"
        val advertiser = ad.advertiser?.take(20) ?: ""
        return if (advertiser.isNotEmpty()) "\"$headline\" by $advertiser" else "\"$headline\""
    }

    private fun loadNextBannerTier(
        adView: AdView, adSize: AdSize, tiers: MutableList<AdTier>, tieredUnits: TieredAdUnits,
        manager: AdWaterfall, placement: String, onAdLoaded: ((AdTier) -> Unit)?, onFailedToLoad: (() -> Unit)?
    ) {
        // This is the single end of the chain. onFailedToLoad fires here once, after every tier
        // has been skipped or has failed.
        if (tiers.isEmpty()) {
            Logger.warn("AdWaterfall [$placement]: ✗ All banner tiers exhausted")
            onFailedToLoad?.invoke()
            return
        }

        // Tiers are consumed from the front of this list, and every failure listener shares the
        // same list, so each retry picks up where the last one stopped. The list is a copy made by
        // toMutableList, so the manager's own tier list is never changed.
        val tier = tiers.removeAt(0)
        val unitId = tieredUnits.getUnitId(tier, AdType.BANNER)

        // A tier without a banner unit id is skipped at once and is not marked as failed with the
        // manager.
        if (unitId == null) {
            loadNextBannerTier(adView, adSize, tiers, tieredUnits, manager, placement, onAdLoaded, onFailedToLoad)
            return
        }

        Logger.debug("AdWaterfall [$placement]: Trying Banner Tier ${tier.rank()} ($unitId)")

        adView.adUnitId = unitId
        adView.setAdSize(adSize)

        // A new listener is installed for each tier, so the callbacks report the tier that is
        // loading now, not an earlier one.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Logger.info("AdWaterfall [$placement]: ✓ Banner loaded from Tier ${tier.rank()}")
                // The result is recorded with the manager for this tier and the banner type.
                manager.markTierLoaded(tier, AdType.BANNER)
                onAdLoaded?.invoke(tier)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Logger.debug("AdWaterfall [$placement]: Banner Tier ${tier.rank()} failed: ${error.message}")
                manager.markTierFailed(tier, AdType.BANNER)
                // The next tier is tried only from this failure callback, so banner tiers load one
                // at a time in priority order, never in parallel.
                loadNextBannerTier(adView, adSize, tiers, tieredUnits, manager, placement, onAdLoaded, onFailedToLoad)
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }
}
