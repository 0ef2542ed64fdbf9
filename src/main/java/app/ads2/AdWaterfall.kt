package app.ads2

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import logging.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Main orchestrator for the tiered ad loading waterfall system.
 *
 * Features:
 * - Phased loading: Loads a few ads from a tier, then waits before trying the next tier
 * - Priority: Tries tiers in the configured order, starting from the tier picked for the country tier
 * - Retry delay: Waits out a tier's remaining cooldown before loading from it
 * - Session tracking: Skips (tier, type) combinations that the session tracker has disabled
 *
 * Usage:
 * ```
 * val waterfall = AdWaterfall(tieredUnits, config, countryTier = 2)
 * waterfall.loadNativeImage(context)
 * // ... later ...
 * val ad = waterfall.getNativeImageFlow()
 * ```
 */
class AdWaterfall(
    private val tieredUnits: TieredAdUnits,
    private val config: AdWaterfallConfig,
    /**
     * User's country tier, used to pick the starting eCPM tier.
     */
    private val countryTier: Int
) {
    /**
     * SupervisorJob keeps one failing load coroutine from cancelling the others. Dispatchers.Main
     * runs the loads, the polling loops and the onLoaded callbacks on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val sessionTracker = AdWaterfall2(config)

    private val nativeImageStack = AdStack(AdType.NATIVE_IMAGE, config.maxAdsPerType)
    private val nativeVideoStack = AdStack(AdType.NATIVE_VIDEO, config.maxAdsPerType)
    private val interstitialStack = AdStack(AdType.INTERSTITIAL, config.maxAdsPerType)
    private val rewardedStack = AdStack(AdType.REWARDED, config.maxAdsPerType)

    // Track which (tier, type) combinations are currently loading
    private val loadingFlags = ConcurrentHashMap<String, Boolean>()

    // Track load jobs per ad type for cancellation
    private val loadJobs = ConcurrentHashMap<AdType, Job>()

    // Index in the tier order of the tier currently tried for each type
    private val attemptCounts = ConcurrentHashMap<AdType, Int>()

    // Starting tier based on country
    private val startingTier: AdTier = config.getStartingTier(countryTier)

    // Pre-computed tier order starting from user's eligible tier
    private val tierOrder: List<AdTier> = config.tiersFrom(startingTier)

    /**
     * Start loading native image ads using the phased waterfall.
     *
     * Strategy:
     * - Iterates through the tier order starting from the user's eligible tier
     * - At each tier: waits (except for the first tier), then loads a few ads
     * - Continues until reaching target count or exhausting tiers
     */
    fun loadNativeImage(context: Context) {
        loadAdType(context, AdType.NATIVE_IMAGE)
    }

    /**
     * Start loading native video ads using the phased waterfall.
     */
    fun loadNativeVideo(context: Context) {
        loadAdType(context, AdType.NATIVE_VIDEO)
    }

    /**
     * Generic method to load any ad type with phased waterfall.
     */
    fun loadAdType(context: Context, adType: AdType) {
        // Cancelling stops the previous run at its next suspension. SDK callbacks it already
        // registered are not withdrawn, so they can still update the stack, the loading flag and
        // the session tracker.
        loadJobs[adType]?.cancel()
        // Reset so the summary shows the starting tier until the new run reaches a tier.
        attemptCounts[adType] = 0

        loadJobs[adType] = scope.launch {
            runPhasedWaterfall(context, adType)
        }
    }

    /**
     * Run the phased waterfall for any ad type.
     * Goes through the tier order starting from user's country tier.
     * Before each tier after the first: wait, then load adsPerPhaseLoad ads.
     */
    private suspend fun runPhasedWaterfall(context: Context, adType: AdType) {
        // BANNER has no stack, so the waterfall returns without loading anything.
        val stack = stackFor(adType) ?: return

        Logger.info("AdWaterfall: Starting phased waterfall for ${adType.displayName}")
        Logger.info("AdWaterfall: Country tier $countryTier → Starting from eCPM Tier ${startingTier.level}")
        Logger.info("AdWaterfall: Tier order: ${tierOrder.map { it.level }}")

        // phaseAttempt is the index in tierOrder, not the number of phases actually run, so
        // skipped tiers still advance it. If the tier at index 0 has no ad unit, the tier at index
        // 1 still waits out a phase delay before loading.
        for ((phaseAttempt, tier) in tierOrder.withIndex()) {
            // Check if stack is full
            if (stack.size >= config.targetAdsPerType) {
                Logger.info("AdWaterfall: ${adType.displayName} reached target (${stack.size}/${config.targetAdsPerType}), stopping waterfall")
                break
            }

            // No tier mapping for this ad type + tier combination
            if (tieredUnits.getUnitId(tier, adType) == null) {
                Logger.debug("AdWaterfall: ${adType.displayName} Tier ${tier.level} has no ad unit, skipping")
                continue
            }

            // Check if tier is disabled
            if (sessionTracker.isTierDisabled(tier, adType)) {
                Logger.debug("AdWaterfall: ${adType.displayName} Tier ${tier.level} is disabled, skipping")
                continue
            }

            // Track the tier position for this phase
            attemptCounts[adType] = phaseAttempt

            // For subsequent phases, wait before loading
            if (phaseAttempt > 0) {
                // Each phase draws its own delay from the config, so the wait can differ from
                // phase to phase.
                val delayMs = config.nextPhaseDelayMs()
                Logger.info("AdWaterfall: ${adType.displayName} waiting ${delayMs}ms before trying Tier ${tier.level}")
                delay(delayMs)

                // Re-check if stack filled during wait
                if (stack.size >= config.targetAdsPerType) {
                    // Callbacks from an earlier, cancelled run or from the fast loaders can add
                    // ads to the stack during the wait.
                    Logger.info("AdWaterfall: ${adType.displayName} reached target during wait, stopping")
                    break
                }
            }

            // Load ads from this tier (load a few at a time)
            Logger.info("AdWaterfall: ${adType.displayName} Phase ${phaseAttempt + 1} - Loading from Tier ${tier.level}")
            loadTierAds(context, adType, tier, config.adsPerPhaseLoad)
        }

        Logger.info("AdWaterfall: ${adType.displayName} waterfall complete. Stack: ${stack.size} ads")
    }

    /**
     * Load multiple ads from a single tier.
     * Used by phased waterfall to load a few ads per phase.
     */
    private suspend fun loadTierAds(
        context: Context,
        adType: AdType,
        tier: AdTier,
        count: Int
    ) {
        val stack = stackFor(adType) ?: return

        // Check retry delay for this tier/type combo (in case of retries)
        val tierDelay = sessionTracker.getRemainingCooldown(tier, adType)
        // Waits out the tier's remaining cooldown instead of skipping the tier. canRequest is
        // checked after the wait because session state can change during it.
        if (tierDelay > 0) {
            Logger.debug("AdWaterfall: ${adType.displayName} Tier ${tier.level} in retry delay, waiting ${tierDelay}ms")
            delay(tierDelay)
        }

        // Check if we can still attempt
        if (!sessionTracker.canRequest(tier, adType)) {
            Logger.debug("AdWaterfall: ${adType.displayName} Tier ${tier.level} cannot be attempted")
            return
        }

        // Calculate how many ads we can load (don't exceed target)
        val needed = minOf(count, stack.availableSlots)
        if (needed <= 0) {
            Logger.debug("AdWaterfall: ${adType.displayName} stack full or no capacity")
            return
        }

        Logger.debug("AdWaterfall: Loading $needed ${adType.displayName} ads from Tier ${tier.level}")

        // Load ads one at a time from this tier
        for (i in 0 until needed) {
            // Check if we've reached target
            if (stack.size >= config.targetAdsPerType) {
                return
            }

            // Check if tier got disabled during loading
            if (sessionTracker.isTierDisabled(tier, adType)) {
                // A failure recorded by the previous load in this phase can disable the tier
                // mid-phase.
                return
            }

            // Stop if no slots are left
            if (stack.availableSlots <= 0) {
                return
            }

            // Load ad
            loadForType(context, adType, tier)

            // Short delay between loads
            if (i < needed - 1) {
                // The 500 ms pause falls only between loads of one phase. Each load suspends until
                // it resolves, so the next phase delay starts right after the last load of this
                // phase resolves.
                delay(500)
            }
        }
    }

    /**
     * Load a single interstitial ad from a tier.
     */
    private suspend fun loadInterstitial(context: Context, tier: AdTier) {
        val unitId = tieredUnits.getUnitId(tier, AdType.INTERSTITIAL) ?: return

        // At most one request per tier and type is in flight. A second caller returns at once
        // instead of waiting for the first.
        if (isLoading(tier, AdType.INTERSTITIAL)) {
            Logger.warn("AdWaterfall: Interstitial Tier ${tier.level} already loading, skipping")
            return
        }

        setLoading(tier, AdType.INTERSTITIAL, true)
        // Every reserveSlot here is matched by exactly one releaseSlot, in whichever of the two
        // callbacks runs.
        interstitialStack.reserveSlot()

        val loaded = AtomicBoolean(false)

        Logger.debug("AdWaterfall: Loading interstitial from Tier ${tier.level} ($unitId)")

        InterstitialAd.load(
            context,
            unitId,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    setLoading(tier, AdType.INTERSTITIAL, false)
                    // Success is recorded only when the stack accepts the ad.
                    if (interstitialStack.push(ad, tier)) {
                        sessionTracker.recordSuccess(tier, AdType.INTERSTITIAL)
                    }
                    interstitialStack.releaseSlot()
                    loaded.set(true)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    setLoading(tier, AdType.INTERSTITIAL, false)
                    Logger.debug("AdWaterfall: Interstitial Tier ${tier.level} failed: ${error.message}")
                    sessionTracker.recordFailure(tier, AdType.INTERSTITIAL)
                    interstitialStack.releaseSlot()
                    loaded.set(true)
                }
            }
        )

        // Wait for this specific load attempt to complete
        while (!loaded.get()) {
            delay(50)
        }
    }

    /**
     * Load a single rewarded ad from a tier.
     */
    private suspend fun loadRewarded(context: Context, tier: AdTier) {
        val unitId = tieredUnits.getUnitId(tier, AdType.REWARDED) ?: return

        if (isLoading(tier, AdType.REWARDED)) {
            Logger.warn("AdWaterfall: Rewarded Tier ${tier.level} already loading, skipping")
            return
        }

        setLoading(tier, AdType.REWARDED, true)
        rewardedStack.reserveSlot()

        val loaded = AtomicBoolean(false)

        Logger.debug("AdWaterfall: Loading rewarded from Tier ${tier.level} ($unitId)")

        RewardedAd.load(
            context,
            unitId,
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    setLoading(tier, AdType.REWARDED, false)
                    if (rewardedStack.push(ad, tier)) {
                        sessionTracker.recordSuccess(tier, AdType.REWARDED)
                    }
                    rewardedStack.releaseSlot()
                    loaded.set(true)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    setLoading(tier, AdType.REWARDED, false)
                    Logger.debug("AdWaterfall: Rewarded Tier ${tier.level} failed: ${error.message}")
                    sessionTracker.recordFailure(tier, AdType.REWARDED)
                    rewardedStack.releaseSlot()
                    loaded.set(true)
                }
            }
        )

        // Wait for this specific load attempt to complete
        while (!loaded.get()) {
            delay(50)
        }
    }

    /**
     * Unified loading dispatch - routes to the correct loader based on ad type.
     */
    private suspend fun loadForType(context: Context, adType: AdType, tier: AdTier) {
        when (adType) {
            AdType.NATIVE_IMAGE -> loadNativeAds(context, adType, nativeImageStack, tier)
            AdType.NATIVE_VIDEO -> loadNativeAds(context, adType, nativeVideoStack, tier)
            AdType.INTERSTITIAL -> loadInterstitial(context, tier)
            AdType.REWARDED -> loadRewarded(context, tier)
            AdType.BANNER -> { /* Banners are not loaded by the waterfall */ }
        }
    }

    /**
     * Load native ads (image or video) from a single tier.
     */
    private suspend fun loadNativeAds(
        context: Context,
        adType: AdType,
        stack: AdStack,
        tier: AdTier
    ) {
        // With no ad unit, this returns before setting the loading flag or reserving a slot.
        val unitId = tieredUnits.getUnitId(tier, adType) ?: return

        if (isLoading(tier, adType)) {
            Logger.warn("AdWaterfall: ${adType.displayName} Tier ${tier.level} already loading, skipping")
            return
        }

        setLoading(tier, adType, true)
        stack.reserveSlot()

        val loaded = AtomicBoolean(false)

        Logger.debug("AdWaterfall: Loading ${adType.displayName} from Tier ${tier.level} ($unitId)")

        val adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd { nativeAd ->
                setLoading(tier, adType, false)
                if (stack.push(nativeAd, tier)) {
                    sessionTracker.recordSuccess(tier, adType)
                } else {
                    // A native ad the stack rejected is destroyed here, because nothing else holds
                    // a reference to it.
                    nativeAd.destroy()
                }
                stack.releaseSlot()
                loaded.set(true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    setLoading(tier, adType, false)
                    Logger.debug("AdWaterfall: ${adType.displayName} Tier ${tier.level} failed: ${error.message}")
                    sessionTracker.recordFailure(tier, adType)
                    stack.releaseSlot()
                    loaded.set(true)
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(1)
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())

        // Wait for this specific load attempt to complete
        while (!loaded.get()) {
            delay(50)
        }
    }

    // ==================== EXTERNAL CALLBACK INTERFACE ====================

    /**
     * Mark a tier as successfully loaded for an ad type.
     * Call this when an ad successfully loads.
     */
    fun markTierLoaded(tier: AdTier, adType: AdType) {
        // Loads made through this class already record their outcome in their callbacks, so
        // calling this for one of them counts the same result twice.
        sessionTracker.recordSuccess(tier, adType)
    }

    /**
     * Mark a tier as failed for an ad type.
     * Call this when an ad fails to load.
     */
    fun markTierFailed(tier: AdTier, adType: AdType) {
        sessionTracker.recordFailure(tier, adType)
    }

    // ==================== FLOW METHODS (for consuming ads) ====================

    /**
     * Take the next native image ad from its stack.
     */
    fun getNativeImageFlow(): AdEntry? = nativeImageStack.pollBest()

    /**
     * Take the next native video ad from its stack.
     */
    fun getNativeVideoFlow(): AdEntry? = nativeVideoStack.pollBest()

    /**
     * Take the next interstitial ad from its stack.
     */
    fun getInterstitialFlow(): AdEntry? = interstitialStack.pollBest()

    /**
     * Load interstitial using FAST FALLBACK waterfall.
     * Stops at first successful load and delivers ASAP.
     *
     * @param context Activity or Application context
     * @param onLoaded Callback when ad is loaded (or null if failed)
     */
    fun loadInterstitialFast(
        context: Context,
        onLoaded: ((InterstitialAd?) -> Unit)?
    ) {
        scope.launch {
            Logger.debug("AdWaterfall: Loading interstitial (fast fallback, ${config.fastFallbackAttemptsPerTier} attempts/tier)")

            // Try each tier in order, with multiple attempts per tier
            for (tier in tierOrder) {
                if (tieredUnits.getUnitId(tier, AdType.INTERSTITIAL) == null) {
                    continue
                }

                if (sessionTracker.isTierDisabled(tier, AdType.INTERSTITIAL)) {
                    Logger.debug("AdWaterfall: Interstitial Tier ${tier.level} disabled, skipping")
                    continue
                }

                Logger.debug("AdWaterfall: Interstitial trying Tier ${tier.level} (up to ${config.fastFallbackAttemptsPerTier} attempts)")

                // Try this tier multiple times before falling back
                for (attempt in 0 until config.fastFallbackAttemptsPerTier) {
                    // This continue also skips the delay below. Once the tier is disabled, the
                    // remaining attempts end at once and the next tier is tried.
                    if (sessionTracker.isTierDisabled(tier, AdType.INTERSTITIAL)) {
                        continue
                    }

                    // Wait between attempts (except first)
                    if (attempt > 0) {
                        delay(config.fastFallbackDelayMs)
                    }

                    // If the phased waterfall already has a load in flight for this tier, this
                    // returns at once without loading, and the peek below sees only what the stack
                    // already holds.
                    loadInterstitial(context, tier)

                    // peekBest leaves the ad in interstitialStack, so the ad handed to onLoaded
                    // can also be taken later through getInterstitialFlow. An interstitial already
                    // in the stack before this attempt is delivered even when this attempt failed.
                    val loaded = interstitialStack.peekBest()?.ad as InterstitialAd?
                    if (loaded != null) {
                        Logger.info("AdWaterfall: Interstitial loaded from Tier ${tier.level} (attempt ${attempt + 1})")
                        onLoaded?.invoke(loaded)
                        return@launch
                    }
                }

                Logger.debug("AdWaterfall: Interstitial Tier ${tier.level} exhausted, trying next tier")
            }

            Logger.error("AdWaterfall: No interstitial loaded from any tier")
            // Reached only after every tier in tierOrder was skipped or used up its attempts
            // without an ad in the stack.
            onLoaded?.invoke(null)
        }
    }

    /**
     * Load rewarded using FAST FALLBACK waterfall.
     * Stops at first successful load and delivers ASAP.
     */
    fun loadRewardedFast(
        context: Context,
        onLoaded: ((RewardedAd?) -> Unit)?
    ) {
        scope.launch {
            Logger.debug("AdWaterfall: Loading rewarded (fast fallback, ${config.fastFallbackAttemptsPerTier} attempts/tier)")

            // Try each tier in order, with multiple attempts per tier
            for (tier in tierOrder) {
                if (tieredUnits.getUnitId(tier, AdType.REWARDED) == null) {
                    continue
                }

                if (sessionTracker.isTierDisabled(tier, AdType.REWARDED)) {
                    Logger.debug("AdWaterfall: Rewarded Tier ${tier.level} disabled, skipping")
                    continue
                }

                Logger.debug("AdWaterfall: Rewarded trying Tier ${tier.level} (up to ${config.fastFallbackAttemptsPerTier} attempts)")

                // Try this tier multiple times before falling back
                for (attempt in 0 until config.fastFallbackAttemptsPerTier) {
                    if (sessionTracker.isTierDisabled(tier, AdType.REWARDED)) {
                        continue
                    }

                    // Wait between attempts (except first)
                    if (attempt > 0) {
                        delay(config.fastFallbackDelayMs)
                    }

                    // As with interstitials, a load already in flight for this tier makes this
                    // return at once, and the poll below runs without a new result.
                    loadRewarded(context, tier)

                    // Check if loaded (take it from the stack)
                    val loaded = rewardedStack.pollBest()?.ad as RewardedAd?
                    if (loaded != null) {
                        Logger.info("AdWaterfall: Rewarded loaded from Tier ${tier.level} (attempt ${attempt + 1})")
                        onLoaded?.invoke(loaded)
                        return@launch
                    }
                }

                Logger.debug("AdWaterfall: Rewarded Tier ${tier.level} exhausted, trying next tier")
            }

            Logger.error("AdWaterfall: No rewarded ad loaded from any tier")
            onLoaded?.invoke(null)
        }
    }

    // ==================== UTILITY METHODS ====================

    private fun stackFor(adType: AdType): AdStack? = when (adType) {
        AdType.NATIVE_IMAGE -> nativeImageStack
        AdType.NATIVE_VIDEO -> nativeVideoStack
        AdType.INTERSTITIAL -> interstitialStack
        AdType.REWARDED -> rewardedStack
        AdType.BANNER -> null
    }

    /**
     * The key joins level and type name. For example, tier level 2 with NATIVE_IMAGE gives
     * "2_NATIVE_IMAGE".
     */
    private fun tierKey(tier: AdTier, adType: AdType) = "${tier.level}_${adType.name}"
    private fun isLoading(tier: AdTier, adType: AdType) =
        loadingFlags[tierKey(tier, adType)] == true

    private fun setLoading(tier: AdTier, adType: AdType, loading: Boolean) {
        val key = tierKey(tier, adType)
        // The map holds only in-flight keys. Clearing the flag removes the entry rather than
        // storing false.
        if (loading) loadingFlags[key] = true else loadingFlags.remove(key)
    }

    /**
     * Get count of native image ads in stack.
     */
    fun getNativeImageCount(): Int = nativeImageStack.size

    /**
     * Get list of tiers for an ad type that have an ad unit and can be requested.
     */
    fun getEligibleTiers(adType: AdType): List<AdTier> {
        // Keeps the order of tierOrder, so tiers come back starting from the starting tier.
        return tierOrder.filter { tier ->
            tieredUnits.getUnitId(tier, adType) != null && sessionTracker.canRequest(tier, adType)
        }
    }

    /**
     * Get a summary of the current waterfall state for debugging.
     */
    fun getStateSummary(): String = buildString {
        appendLine("\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        appendLine("│ AdWaterfall State Summary (Phased)")
        appendLine("\u251c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        appendLine("│ Country Tier: $countryTier")
        appendLine("│ Starting eCPM Tier: ${startingTier.level}")
        appendLine("│ Tier Order: ${tierOrder.map { it.level }}")
        appendLine("│ Phase Delay: ${config.phaseDelayBaseMs}ms ±${config.phaseDelayRandomMs}ms")
        appendLine("\u251c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        appendLine("│ NativeImage: ${nativeImageStack.size}/${config.targetAdsPerType} ads [${nativeImageStack.countsByTier().entries.sortedBy { it.key.level }.joinToString(", ") { "T${it.key.level}:${it.value}" }}]")
        // attemptCounts holds an index into tierOrder. A missing entry reads as index 0, and an
        // index out of range shows "-".
        appendLine("│   Current Phase Tier: ${tierOrder.getOrNull(attemptCounts[AdType.NATIVE_IMAGE] ?: 0)?.level ?: "-"}")
        appendLine("│ NativeVideo: ${nativeVideoStack.size} ads [${nativeVideoStack.countsByTier().entries.sortedBy { it.key.level }.joinToString(", ") { "T${it.key.level}:${it.value}" }}]")
        appendLine("│ Interstitial: ${interstitialStack.size} ads")
        appendLine("│ Rewarded: ${rewardedStack.size} ads")
        appendLine("\u251c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
        appendLine("│ Session State:")
        appendLine("│   NativeImage: ${sessionTracker.describeTiers(AdType.NATIVE_IMAGE)}")
        appendLine("│   NativeVideo: ${sessionTracker.describeTiers(AdType.NATIVE_VIDEO)}")
        appendLine("│   Interstitial: ${sessionTracker.describeTiers(AdType.INTERSTITIAL)}")
        appendLine("│   Rewarded: ${sessionTracker.describeTiers(AdType.REWARDED)}")
        appendLine("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
    }

    /**
     * Log the current state summary.
     */
    fun logSummary() {
        Logger.info(getStateSummary())
    }

    /**
     * Clear all state. Stops all load jobs, clears session tracking, and empties all stacks.
     */
    fun clearAll() {
        // Cancel all load jobs
        loadJobs.values.forEach { it.cancel() }
        loadJobs.clear()
        attemptCounts.clear()

        sessionTracker.reset()
        nativeImageStack.clear()
        nativeVideoStack.clear()
        interstitialStack.clear()
        rewardedStack.clear()
        // Cleared last. A callback still in flight that removes its key afterwards has no effect.
        loadingFlags.clear()
    }
}
