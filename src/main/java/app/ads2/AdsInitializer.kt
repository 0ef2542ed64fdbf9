package app.ads2

import android.content.Context
import app.logging.Logger
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

/**
 * Process-wide state for the ads SDK. Nothing in this object sets premium back to false, so once
 * it is set, every later initialize, onSdkReady and waitForInitialization call returns early.
 */
object AdsInitializer {
    private val premiumFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val premiumFlowReadOnly: StateFlow<Boolean> = premiumFlow.asStateFlow()

    private val initializedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val initializedFlowReadOnly: StateFlow<Boolean> = initializedFlow.asStateFlow()

    val initializedReadOnly: StateFlow<Boolean> get() = initializedFlowReadOnly

    private var adUnits: TieredAdUnits? = null
    private var adConfig: AdWaterfallConfig? = null
    private var initializationStatus: InitializationStatus? = null

    fun isPremium(): Boolean = premiumFlow.value

    /**
     * Reset initialization state for premium users.
     *
     * ⚠️ SECURITY: Premium users must not initialize the ad SDK.
     * This clears all initialization state to prevent ads from showing.
     */
    fun disableForPremium() {
        // A repeat call returns here, before it logs or clears anything.
        if (premiumFlow.value) return  // Already disabled

        Logger.info("AdsInitializer: Disabling AdMob SDK for premium user")

        // Set premium flag (blocks future initialization)
        premiumFlow.value = true

        // Clear initialization state
        initializedFlow.value = false
        // With the status cleared, initialize would no longer take the already-initialized path.
        // The premium guard there stops it first.
        initializationStatus = null

        // Clear configuration
        adUnits = null
        adConfig = null
    }

    suspend fun initialize(
        context: Context,
        units: TieredAdUnits,
        config: AdWaterfallConfig,
        onInitialized: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Security guard: Never initialize SDK for premium users
        if (premiumFlow.value) {
            Logger.debug("AdsInitializer: SDK disabled for premium user, skipping initialization")
            return
        }

        // Early exit if already initialized - ensures flow is set even if called multiple times
        if (initializationStatus != null) {
            // Re-emitting true keeps initializedReadOnly consistent when the status was stored
            // without the flow being set, as setInitializationStatus allows.
            initializedFlow.value = true
            onInitialized()
            return
        }

        // Store configuration for later use
        adUnits = units
        // The units and config are stored before the SDK call, so they stay set even if initSdk
        // later reports an error.
        adConfig = config

        initSdk(context, onInitialized, onError)
    }

    private suspend fun initSdk(
        context: Context,
        onInitialized: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // onError covers only exceptions thrown by the initialize call itself. onInitialized runs
        // later, from the SDK listener.
        withContext(Dispatchers.IO) {
            try {
                // Initialize with the device-protected storage context
                val deviceProtectedContext = context.getDeviceProtectedContext()

                // Initialize with listener
                MobileAds.initialize(deviceProtectedContext) { status ->
                    onSdkReady(onInitialized, status)
                }
            } catch (e: Exception) {
                Logger.error(e, "AdsInitializer: Failed to initialize SDK")
                onError(e)
            }
        }
    }

    /**
     * Premium may have been set while the SDK was still starting. This check drops the late
     * callback, so the flow stays false and onInitialized is never called.
     */
    private fun onSdkReady(onInitialized: () -> Unit, status: InitializationStatus) {
        // Security guard: Never mark as initialized for premium users
        if (premiumFlow.value) {
            Logger.debug("AdsInitializer: SDK initialized but disabled for premium user")
            return
        }

        // The status is stored before the flow emits true, so a collector that sees true also
        // finds waitForInitialization returning at once.
        setInitializationStatus(status)
        initializedFlow.value = true
        Logger.debug("AdsInitializer: SDK initialized, emitting true to isInitializedFlow")

        onInitialized()
    }

    /**
     * Store the status reported by the SDK initialization listener.
     * @param status The initialization status, or null to reset
     */
    fun setInitializationStatus(status: InitializationStatus?) {
        initializationStatus = status
    }

    /**
     * Ensures Google Mobile Ads SDK is initialized before making ad requests.
     *
     * This method waits only when SDK is not ready:
     * 1. Returns immediately if already initialized or disabled for premium users
     * 2. If not ready, polls until the SDK completes initialization or the timeout expires
     *
     * @param timeoutMs Maximum time to wait for initialization (default 10 seconds)
     */
    suspend fun waitForInitialization(timeoutMs: Long = 10_000) {
        if (premiumFlow.value) {
            Logger.trace("AdMob SDK is disabled for premium user")
            return
        }

        // Check if initialization already complete
        if (initializationStatus != null) {
            Logger.trace("AdMob SDK is ready")
            return
        }

        // Not ready yet - wait for it
        Logger.warn("AdMob SDK is not ready - waiting for initialization...")
        val startTime = System.currentTimeMillis()
        // Polls every 50 ms, so the default 10000 ms allows about 200 checks. Premium being set
        // mid-wait also ends the loop. A timeout returns normally without throwing, so callers
        // cannot assume the SDK is ready.
        while (initializationStatus == null && !premiumFlow.value) {
            val elapsed = System.currentTimeMillis() - startTime
            if (elapsed >= timeoutMs) {
                Logger.warn("AdMob SDK initialization timeout after ${timeoutMs}ms")
                return
            }
            delay(50L)
        }

        // Skips the success log when the loop ended because premium was set.
        if (!premiumFlow.value) {
            Logger.trace("AdMob SDK initialized after waiting")
        }
    }
}
