/*
 * Holds the app's feature flags, ad settings, pricing identifiers and rating rules as properties
 * that start with built-in values. After construction the class assigns them only in
 * applyRemoteConfig, which rereads every key from a FirebaseRemoteConfig. A key with no fetched or
 * registered default value therefore replaces its property with the library fallback of false, 0
 * or the empty string, unless the code substitutes its own value. toWaterfallConfig snapshots the
 * current waterfall properties, so it shows fetched values only after an apply. The injected
 * ApiKeyManager receives the fetched weather key on every apply.
 */
package app.remoteconfig

import app.ads2.AdWaterfallConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import weather.ApiKeyManager

class AppConfig(openWeatherApiKeyManager: ApiKeyManager) {
    var showRedditCardFlag: Boolean = false
        private set
    var showIndieDevReasoningFlag: Boolean = false
        private set
    var showTryCloudyButtonFlag: Boolean = false
        private set
    var tierPricingTestsActiveFlag: Boolean = false
        private set
    var lifetimePurchaseEnabledFlag: Boolean = false
        private set
    var showAlarmTopNativeAdInitial: Boolean = false
        private set
    var showAlarmTopNativeAdPostSnooze: Boolean = false
        private set
    var showAlarmTopNativeAdPostDismiss: Boolean = false
        private set
    var showAlarmWeatherNativeAd: Boolean = false
        private set

    /**
     * Becomes true only at the end of a non-null applyRemoteConfig call and stays false when that
     * call gets null.
     */
    private var configLoaded = false
    var showUpdateButtonFlag: Boolean = false
        private set
    private var showSurvey = false
    private var timePickerV3Enabled = false
    private var showBackupDialog = false
    var adsEnabledFlag: Boolean = false
        private set
    var adBasedRingtonesEnabledFlag: Boolean = false
        private set
    var loginRequiredFlag: Boolean = false
        private set
    var paywallEverythingEnabledFlag: Boolean = false
        private set
    var obbeliaPaywall: Boolean = false
        private set
    var achievementsEnabled: Boolean = false
        private set
    private var showPremiumCard = false
    var showRedditCommunityLink: Boolean = true
        private set
    var latestBuild: String = "30742"
        private set
    private val openWeatherKeys: ApiKeyManager

    private var earlyAdopterPackage = "com.wakey.complete.earlyadopter"
    var completePackage: String = "com.wakey.complete"
        private set
    var ratingMinLaunchCount: Int = 5
        private set
    /**
     * A fetched empty key is mapped back to the post-create-or-update name before the lookup.
     */
    var ratingDialogType: RatingDialogType = RatingDialogType.PostAlarmCreateOrUpdate
        private set
    var ratingDaysGap: Int = 3
        private set
    private var purchaseButtonText = "Upgrade Now!"

    private var mobilyticaEnabled = true
    var userTrialPeriodDays: Int = 30
        private set
    var maxAlarms: Int = 999999
        private set

    private var subscriptionPageMoonAsset = "animated"
    var featureRowSize: String = "medium"
        private set
    private var premiumCardIntervalDays = 3L
    private var showPaywallOnTutorialComplete = true

    var indieDevIconAsset: String = "heart"
        private set
    var weeklyStatsCardIntervalDays: Long = 7L
        private set
    var maxAlarmsWallType: String = "soft"
        private set
    var tier1PricingBucket: String = "com.wakey.subscription.1b"
        private set
    var tier2PricingBucket: String = "com.wakey.subscription.2b"
        private set
    var tier3PricingBucket: String = "com.wakey.subscription.3b"
        private set
    var premiumCardImage: String = "moon_premium"
        private set
    private var premiumCardCtaType = "default"
    private var showMainListNativeAd = true
    private var mainListNativeAdMinSessions = 3

    /**
     * A fetched empty position is turned into "bottom" before AdPosition.fromName.
     */
    var timePickerAdPosition: AdPosition = AdPosition.Bottom
        private set
    var postAlarmTimeEditAdInterval: Int = 4
        private set
    /**
     * Measured in seconds, unlike the waterfall delays below, which are milliseconds.
     */
    var nativeAdRefreshIntervalSeconds: Long = 60L
        private set

    var showExitDialog: Boolean = true
        private set
    /**
     * Starts as "banner" before any apply, but after an apply an empty fetched value becomes
     * "native" instead.
     */
    var exitDialogAdType: String = "banner"
        private set
    var exitDialogNativeAdRefreshInterval: Long = 60L
        private set

    /**
     * During an apply, fetched counts are kept only when positive; otherwise they go back to the
     * same numbers written here.
     */
    var adWaterfallTargetAdsPerType: Int = 3
        private set
    var adWaterfallMaxAdsPerType: Int = 6
        private set
    var adWaterfallAdsPerPhase: Int = 3
        private set
    /**
     * These delays feed the *Ms parameters in toWaterfallConfig, and the random part is the only
     * one that may be zero.
     */
    var adWaterfallPhaseDelayBase: Long = 20_000L
        private set
    var adWaterfallPhaseDelayRandom: Long = 5_000L
        private set
    var adWaterfallTierRetryDelay: Long = 30_000L
        private set
    var adWaterfallFastFallbackDelay: Long = 500L
        private set
    var adWaterfallFastFallbackAttemptsPerTier: Int = 3
        private set
    /**
     * Failure limits for ecpm tiers 1 to 4, published as the maxFailuresPerTier map keyed by tier
     * number.
     */
    var adWaterfallTier1MaxFailures: Int = 5
        private set
    var adWaterfallTier2MaxFailures: Int = 6
        private set
    var adWaterfallTier3MaxFailures: Int = 8
        private set
    var adWaterfallTier4MaxFailures: Int = 15
        private set
    /**
     * Starting ecpm tier for country tiers 1 to 3; only values from 1 through 4 survive an apply.
     */
    var countryTier1StartingEcpmTier: Int = 1
        private set
    var countryTier2StartingEcpmTier: Int = 2
        private set
    var countryTier3StartingEcpmTier: Int = 3
        private set

    /**
     * Stores the manager so that every applyRemoteConfig call can hand it the fetched weather API
     * key.
     */
    init {
        openWeatherKeys = openWeatherApiKeyManager
    }

    /**
     * Builds a new AdWaterfallConfig from the current values on each call, so a call before any
     * apply gives maxFailuresPerTier {1=5, 2=6, 3=8, 4=15} and countryTierToStartingEcpmTier {1=1,
     * 2=2, 3=3}.
     */
    fun toWaterfallConfig(): AdWaterfallConfig {
        return AdWaterfallConfig(
            targetAdsPerType = adWaterfallTargetAdsPerType,
            maxAdsPerType = adWaterfallMaxAdsPerType,
            adsPerPhaseLoad = adWaterfallAdsPerPhase,
            phaseDelayBaseMs = adWaterfallPhaseDelayBase,
            phaseDelayRandomMs = adWaterfallPhaseDelayRandom,
            tierRetryDelayMs = adWaterfallTierRetryDelay,
            fastFallbackDelayMs = adWaterfallFastFallbackDelay,
            fastFallbackAttemptsPerTier = adWaterfallFastFallbackAttemptsPerTier,
            maxFailuresPerTier = mapOf(
                1 to adWaterfallTier1MaxFailures,
                2 to adWaterfallTier2MaxFailures,
                3 to adWaterfallTier3MaxFailures,
                4 to adWaterfallTier4MaxFailures,
            ),
            countryTierToStartingEcpmTier = mapOf(
                1 to countryTier1StartingEcpmTier,
                2 to countryTier2StartingEcpmTier,
                3 to countryTier3StartingEcpmTier,
            ),
        )
    }

    /**
     * Copies each key into its property in a fixed sequence; a null config returns at once and
     * leaves every value, including configLoaded, unchanged.
     */
    fun applyRemoteConfig(remoteConfig: FirebaseRemoteConfig?) {
        if (remoteConfig == null) {
            return
        }

        latestBuild = remoteConfig.getString("flag_latest_build")
        showUpdateButtonFlag = remoteConfig.getBoolean("flag_show_update_button")
        showSurvey = remoteConfig.getBoolean("flag_show_survey")
        earlyAdopterPackage = remoteConfig.getString("flag_earlyadopter_key")
        completePackage = remoteConfig.getString("flag_wakeyComplete_key")
        // Long.toInt keeps only the low 32 bits, so 4294967301 wraps to 5, and a missing key gives
        // 0.
        ratingMinLaunchCount = remoteConfig.getLong("ratingDialog_minLaunchCount").toInt()
        // getString yields the empty string for an unset key, so the name
        // "post_alarm_create_or_update" is handed to fromName instead of an empty string.
        val ratingDialogKey = remoteConfig.getString("show_rating_dialog")
            .ifEmpty { "post_alarm_create_or_update" }
        ratingDialogType = RatingDialogType.fromName(ratingDialogKey)
        ratingDaysGap = remoteConfig.getLong("ratingDialog_timeGapDays").toInt()
        timePickerV3Enabled = remoteConfig.getBoolean("flag_timepicker_v3")
        showBackupDialog = remoteConfig.getBoolean("show_backup_dialog")
        adsEnabledFlag = remoteConfig.getBoolean("flag_ads_enabled")
        purchaseButtonText = remoteConfig.getString("purchase_button_text")
        mobilyticaEnabled = remoteConfig.getBoolean("flag_mobilytica_enabled")
        obbeliaPaywall = remoteConfig.getBoolean("obbelia_paywall")
        loginRequiredFlag = remoteConfig.getBoolean("flag_login_required")
        paywallEverythingEnabledFlag = remoteConfig.getBoolean("flag_paywall_everything_enabled")
        userTrialPeriodDays = remoteConfig.getLong("user_trial_period_days").toInt()
        achievementsEnabled = remoteConfig.getBoolean("is_achievements_feature_enabled_v2")
        showRedditCommunityLink = remoteConfig.getBoolean("show_reddit_community_link")
        val openWeatherMapApiKey = remoteConfig.getString("openWeatherMapApiKey")
        // The fetched key is passed on exactly as read, including an empty string when the key is
        // unset.
        openWeatherKeys.updateApiKey(openWeatherMapApiKey)
        subscriptionPageMoonAsset = remoteConfig.getString("subscription_page_moon_asset")
        showPremiumCard = remoteConfig.getBoolean("show_premium_card")
        featureRowSize = remoteConfig.getString("feature_row_size")
        premiumCardIntervalDays = remoteConfig.getLong("premium_card_interval_days")
        showRedditCardFlag = remoteConfig.getBoolean("show_reddit_card")
        showPaywallOnTutorialComplete = remoteConfig.getBoolean("show_paywall_on_tutorial_complete")
        showIndieDevReasoningFlag = remoteConfig.getBoolean("show_indie_dev_reasoning")
        indieDevIconAsset = remoteConfig.getString("indie_dev_icon_asset")
        showTryCloudyButtonFlag = remoteConfig.getBoolean("show_try_cloudy_button_in_main_screen")
        weeklyStatsCardIntervalDays = remoteConfig.getLong("weekly_stats_card_interval_days")
        maxAlarmsWallType = remoteConfig.getString("max_alarms_wall_type")
        tier1PricingBucket = remoteConfig.getString("tier1_pricing_bucket")
        tier2PricingBucket = remoteConfig.getString("tier2_pricing_bucket")
        tier3PricingBucket = remoteConfig.getString("tier3_pricing_bucket")
        tierPricingTestsActiveFlag = remoteConfig.getBoolean("tier_pricing_tests_active")
        premiumCardImage = remoteConfig.getString("wakey_premium_card_image")
        premiumCardCtaType = remoteConfig.getString("premium_card_cta_type")
        lifetimePurchaseEnabledFlag = remoteConfig.getBoolean("is_lifetime_purchase_enabled")
        showMainListNativeAd = remoteConfig.getBoolean("show_main_list_native_ad")
        mainListNativeAdMinSessions = remoteConfig.getLong("main_list_native_ad_min_sessions").toInt()

        val timePickerPositionStr = remoteConfig.getString("time_picker_ad_position")
            .ifEmpty { "bottom" }
        timePickerAdPosition = AdPosition.fromName(timePickerPositionStr)

        showAlarmTopNativeAdInitial = remoteConfig.getBoolean("show_alarm_activity_top_native_ad_initial")
        showAlarmTopNativeAdPostSnooze = remoteConfig.getBoolean("show_alarm_activity_top_native_ad_post_snooze")
        showAlarmTopNativeAdPostDismiss = remoteConfig.getBoolean("show_alarm_activity_top_native_ad_post_dismiss")
        showAlarmWeatherNativeAd = remoteConfig.getBoolean("show_alarm_activity_weather_native_ad")
        // This value is converted with toInt and not range-checked, unlike the waterfall values
        // below, so an unset key gives 0.
        postAlarmTimeEditAdInterval = remoteConfig.getLong("post_alarm_time_edit_ad_interval").toInt()

        nativeAdRefreshIntervalSeconds = remoteConfig.getLong("native_ad_refresh_interval_seconds")
        adBasedRingtonesEnabledFlag = remoteConfig.getBoolean("flag_ad_based_ringtones_enabled")
        showExitDialog = remoteConfig.getBoolean("show_exit_dialog")
        exitDialogAdType = remoteConfig.getString("exit_dialog_ad_type").ifEmpty { "native" }
        exitDialogNativeAdRefreshInterval = remoteConfig.getLong("exit_dialog_native_ad_refresh_interval_seconds")

        // Out-of-range waterfall values fall back to the built-in defaults.
        adWaterfallTargetAdsPerType = remoteConfig.getLong("ad_waterfall_target_ads_per_type").toInt().takeIf { it > 0 } ?: 3
        // The check runs after toInt, so a wrapped value can pass: 4294967301 becomes 5 and is
        // kept, while 0 from an unset key or any negative falls back to 6.
        adWaterfallMaxAdsPerType = remoteConfig.getLong("ad_waterfall_max_ads_per_type").toInt().takeIf { it > 0 } ?: 6
        adWaterfallAdsPerPhase = remoteConfig.getLong("ad_waterfall_ads_per_phase").toInt().takeIf { it > 0 } ?: 3
        adWaterfallPhaseDelayBase = remoteConfig.getLong("ad_waterfall_phase_delay_base").takeIf { it > 0 } ?: 20_000L
        // Zero is accepted here, unlike the other delays, so a fetched 0 is kept and only a
        // negative value restores 5000.
        adWaterfallPhaseDelayRandom = remoteConfig.getLong("ad_waterfall_phase_delay_random").takeIf { it >= 0 } ?: 5_000L
        adWaterfallTierRetryDelay = remoteConfig.getLong("ad_waterfall_tier_retry_delay").takeIf { it > 0 } ?: 30_000L
        adWaterfallFastFallbackDelay = remoteConfig.getLong("ad_waterfall_fast_fallback_delay").takeIf { it > 0 } ?: 500L
        adWaterfallFastFallbackAttemptsPerTier = remoteConfig.getLong("ad_waterfall_fast_fallback_attempts_per_tier").toInt().takeIf { it > 0 } ?: 3
        adWaterfallTier1MaxFailures = remoteConfig.getLong("ad_waterfall_tier1_max_failures").toInt().takeIf { it > 0 } ?: 5
        adWaterfallTier2MaxFailures = remoteConfig.getLong("ad_waterfall_tier2_max_failures").toInt().takeIf { it > 0 } ?: 6
        adWaterfallTier3MaxFailures = remoteConfig.getLong("ad_waterfall_tier3_max_failures").toInt().takeIf { it > 0 } ?: 8
        adWaterfallTier4MaxFailures = remoteConfig.getLong("ad_waterfall_tier4_max_failures").toInt().takeIf { it > 0 } ?: 15
        // Range check 1..4: a fetched 0 or 5 falls back to 1, while 4 is kept.
        countryTier1StartingEcpmTier = remoteConfig.getLong("country_tier1_starting_ecpm_tier").toInt().takeIf { it in 1..4 } ?: 1
        countryTier2StartingEcpmTier = remoteConfig.getLong("country_tier2_starting_ecpm_tier").toInt().takeIf { it in 1..4 } ?: 2
        countryTier3StartingEcpmTier = remoteConfig.getLong("country_tier3_starting_ecpm_tier").toInt().takeIf { it in 1..4 } ?: 3

        // Set last, so it is true only once every assignment above has run.
        configLoaded = true
    }
}
