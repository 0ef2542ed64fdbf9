/*
 * Application class that builds the app-wide object graph. Repositories, stores and stats helpers
 * are created lazily on first read, while the lateinit fields must hold values before onCreate
 * reads them. onCreate resolves a device-protected context, applies the theme, registers
 * memory-trim callbacks, starts opening the database, and wires the SKU cart listener so purchases
 * update the premium StateFlow, analytics user properties and entitlements. A lifecycle callback
 * counts started activities to detect each new session. onTerminate stops the vacation listener
 * and cancels the coroutine scope.
 */
package com.quanobex.moonworshipper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.AppInitializer
import achievements.AcknowledgeAchievementsUseCase
import achievements.AddAchievementUseCase
import achievements.AlarmSnapshotChecker
import achievements.CheckAchievementsUseCase
import achievements.CheckEarlyBirdUseCase
import achievements.CuckooClockChecker
import achievements.SnoozeSlothChecker
import achievements.StellarStreakChecker
import achievements.TimeTravellerChecker
import achievements.WeekendWarriorChecker
import app.actiontracker.ActionTrackerPrefs
import app.actiontracker.LocalDataSource
import app.ads2.AdWaterfallProvider
import app.analytics2.Tracker
import billing.BillingManager
import billing.BillingContract
import cart.SkuCart
import cart.Sku
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quanobex.moonworshipper.alarm.register.VacationModeAlarmListener
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider
import com.quanobex.moonworshipper.persistence.database.room.BackgroundImageConfigAdapter
import com.quanobex.moonworshipper.persistence.database.room.ChallengeEntityAdapter
import com.quanobex.moonworshipper.persistence.database.room.DesignColorConfigAdapter
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings
import com.xo.pixels.alarm.data.entity.BackgroundImageConfig
import com.xo.pixels.alarm.data.entity.ChallengeEntity
import com.xo.pixels.alarm.data.entity.DesignColorConfig
import app.premium.ConsentPreferences
import device.DeviceStatus
import app.di.BaseMoonApplication
import entitlements.Entitlements
import app.asset.view.ImageAssetBinder
import app.asset.view.ImageDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import scheduler.PowernapScheduler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import log.Logger
import logging.LoggingInitializer
import net.danlew.android.joda.JodaTimeInitializer
import app.notification.NotificationChannels
import notifier.NotificationManager
import app.preferences.AsyncPreferenceStore
import app.remoteconfig.AppConfig
import app.remoteconfig.RemoteConfigManager2
import app.alarm3.AlarmRepository
import app.alarm3.DatabaseOpener
import app.alarm3.UpdateManager
import app.alarm3.DesignColorRepository
import app.alarm3.WakeyActionRepository
import app.ringtone.RingtoneCatalog
import app.screen2.ScreenFactory
import app.screen2.StartupMode
import app.settings2.DayNightThemePreference
import achievements.data.AchievementsApiFacade
import userdata.UserRepository
import userdata.UserRepositoryImpl
import app.userstate.IsOldSubscriberItem
import app.userstate.IsPremiumUserItem
import app.userstate.SessionCountItem
import app.util.AppExecutors
import app.util.ContextUtils
import app.util.DayCounter
import app.util.DeviceProtectedContext
import app.util.FlavorSelector
import app.util.ThemeManager
import app.wakeup.MostSnoozedDay
import app.wakeup.SnoozeCounter
import app.wakeup.SnoozeExtremes
import app.wakeup.SnoozeRatio
import app.wakeup.SnoozeRatioCalculator
import app.wakeup.WakeTimeAverager
import app.wakeup.WakeupCounter
import app.wakeup.WakeupQueries
import app.widget.WidgetPrefsRepository
import kotlin.coroutines.CoroutineContext

/**
 * The class is its own CoroutineScope, so every launch inside it runs in coroutineContext and ends
 * when onTerminate cancels that context.
 */
class App : BaseMoonApplication(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     * Dispatchers.Main means launched work runs on the main thread unless another dispatcher is
     * passed.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Backing state for premium. It starts false and is written by the cart listener on each SKU
     * change, and once more in onCreate after the listener is attached.
     */
    private val mutablePremium = MutableStateFlow(false)
    /**
     * Read-only view, so only this class can change the value. StateFlow skips equal consecutive
     * values, so writing the same value twice doesn't notify collectors again.
     */
    val premium: StateFlow<Boolean> = mutablePremium
    lateinit var userRepository: UserRepository

    /**
     * Both this and isSubscribedNow return productHolder.hasSkus(). Because productHolder is
     * lateinit, calling either before it is assigned throws.
     */
    fun isSubscribed(): Boolean = productHolder.hasSkus()
    fun isSubscribedNow(): Boolean = productHolder.hasSkus()

    /**
     * An empty object with no state; only its identity matters, which makes it usable as a monitor
     * for synchronized blocks.
     */
    val lock = object {}
    val appExecutors = AppExecutors()

    val updateManager = UpdateManager()

    /**
     * Each lazy property below is built on first read, using Kotlin's default synchronized mode,
     * so it is created once even when threads race. Reading any of them before onCreate sets
     * safeContext throws.
     */
    val actionTrackerPrefs: ActionTrackerPrefs by lazy { ActionTrackerPrefs(safeContext) }
    val addAchievementUseCase: AddAchievementUseCase by lazy {
        // Building this reads analytics and lazyUserAchievementRepository, so both must be
        // assigned before the first read.
        AddAchievementUseCase(analytics, lazyUserAchievementRepository)
    }
    val achievementsApi: AchievementsApiFacade by lazy { AchievementsApiFacade.Factory.create() }
    /**
     * This is the wakey action repository seen through the LocalDataSource type, so both names
     * refer to one object. Every stats helper below reads through it.
     */
    val localDataSource: LocalDataSource by lazy { lazyWakeyActionRepository }

    val ringtoneCatalog: RingtoneCatalog by lazy { RingtoneCatalog(safeContext) }
    /**
     * All checkers share one addAchievementUseCase instance, and AcknowledgeAchievementsUseCase is
     * passed last.
     */
    val checkAchievementsUseCase: CheckAchievementsUseCase by lazy {
        // remoteConfigHolder is read here, so it must be assigned before the first access.
        // WeekendWarriorChecker is the only checker that also receives this App.
        CheckAchievementsUseCase(
            remoteConfigHolder,
            TimeTravellerChecker(actionTrackerPrefs, lazyUserAchievementRepository, addAchievementUseCase),
            AlarmSnapshotChecker(localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            StellarStreakChecker(localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            SnoozeSlothChecker(localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            CheckEarlyBirdUseCase(localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            WeekendWarriorChecker(this, localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            CuckooClockChecker(localDataSource, lazyUserAchievementRepository, addAchievementUseCase),
            addAchievementUseCase,
            AcknowledgeAchievementsUseCase()
        )
    }

    /**
     * Built once and shared, since Gson instances are thread-safe. The three entity types use the
     * custom adapters; all other types use Gson's default reflection.
     */
    val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ChallengeEntity::class.java, ChallengeEntityAdapter())
            .registerTypeAdapter(DesignColorConfig::class.java, DesignColorConfigAdapter())
            .registerTypeAdapter(BackgroundImageConfig::class.java, BackgroundImageConfigAdapter())
            .create()
    }

    val deviceStatus: DeviceStatus by lazy { DeviceStatus(safeContext) }
    val widgetPrefsRepository: WidgetPrefsRepository by lazy { WidgetPrefsRepository(safeContext) }
    /**
     * Each helper wraps the same localDataSource. Building one forces localDataSource, which in
     * turn needs lazyWakeyActionRepository to be assigned.
     */
    val snoozeCounter: SnoozeCounter by lazy { SnoozeCounter(localDataSource) }
    val wakeupQueries: WakeupQueries by lazy { WakeupQueries(localDataSource) }
    val wakeupCounter: WakeupCounter by lazy { WakeupCounter(localDataSource) }
    val wakeTimeAverager: WakeTimeAverager by lazy { WakeTimeAverager(localDataSource) }
    val snoozeRatioCalculator: SnoozeRatioCalculator by lazy { SnoozeRatioCalculator(localDataSource) }
    val mostSnoozedDay: MostSnoozedDay by lazy { MostSnoozedDay(localDataSource) }
    val snoozeExtremes: SnoozeExtremes by lazy { SnoozeExtremes(localDataSource) }
    val snoozeRatio: SnoozeRatio by lazy { SnoozeRatio(localDataSource) }
    /**
     * Needs userPrefsRepository to be assigned before the first read.
     */
    val consentPreferences: ConsentPreferences by lazy { ConsentPreferences(userPrefsRepository) }
    /**
     * onCreate starts this listener and onTerminate stops it. It needs both safeContext and
     * userPrefsRepository by the time startListening runs.
     */
    private val vacationModeAlarmListener: VacationModeAlarmListener by lazy {
        VacationModeAlarmListener(safeContext, userPrefsRepository)
    }

    /**
     * onCreate reads wakeySimplePrefs, productHolder, databaseInitializer and preferences. Reading
     * any lateinit field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var wakeySimplePrefs: AppStatePreferences
    lateinit var productHolder: SkuCart
    lateinit var lazyUserAchievementRepository: DesignColorRepository
    /**
     * actionChanges calls getOrCreateDatabase on this provider each time its flow is collected.
     */
    lateinit var lazyDatabase: AppDatabaseProvider
    lateinit var databaseInitializer: DatabaseOpener
    lateinit var lazyAlarmRepository: AlarmRepository
    lateinit var lazyWakeyActionRepository: WakeyActionRepository
    lateinit var preferences: AsyncPreferenceStore
    lateinit var devicePreferences: AsyncPreferenceStore
    lateinit var loggingInitializer: LoggingInitializer

    /** The name most callers read the alarm repository under. */
    val alarmRepository: AlarmRepository get() = lazyAlarmRepository

    /**
     * Order matters here. safeContext comes first because most lazy properties read it, and
     * featureHolder is set before the cart listener that writes to it.
     */
    override fun onCreate() {
        super.onCreate()

        val baseContext: Context = this.baseContext
        // Storage built later from safeContext goes through the device-protected context returned
        // here.
        safeContext = DeviceProtectedContext.getDeviceProtectedContext(baseContext)

        // The theme is applied before any activity starts. A failure is only logged, and startup
        // goes on.
        applyThemeFromPreferences()
        setupNativeCrashMonitoring()

        // Opening runs in a coroutine on the main dispatcher, and onCreate doesn't wait for it.
        // Code after this line can therefore run before the database is open.
        launch {
            databaseInitializer.openDatabase()
        }

        // This creates only the repository. remoteConfigHolder, which checkAchievementsUseCase
        // reads, is a separate lateinit.
        remoteConfigRepository = RemoteConfigManager2(safeContext)
        packageName
        ScreenFactory.create(safeContext, false).start()
        userRepository = UserRepositoryImpl()
        DayCounter.observeDays(this)
        NotificationManager.init(this)
        // Runs JodaTimeInitializer explicitly through androidx.startup.
        AppInitializer.getInstance(this).initializeComponent(JodaTimeInitializer::class.java)
        NotificationChannels.createNotificationChannels(this)

        // Must be assigned before the listener below, which calls setProducts on it.
        featureHolder = Entitlements()

        // An empty list clears both analytics flags. A non-empty list sets exactly one flag and
        // passes the list to featureHolder. For example, [GenericWakeySubscription] sets
        // IsOldSubscriberItem(true) and leaves IsPremiumUserItem untouched, while a list without
        // it sets IsPremiumUserItem(true). setProducts is never called for an empty list.
        productHolder.setListener(object : SkuCart.CartListener {
            override fun onSkusChanged(productList: List<Sku>) {
                // premium depends only on whether the list is non-empty, not on which SKU it
                // holds.
                mutablePremium.value = productList.isNotEmpty()

                if (productList.isEmpty()) {
                    analytics.setUserProperties(IsPremiumUserItem(false))
                    analytics.setUserProperties(IsOldSubscriberItem(false))
                } else {
                    if (productList.contains(Sku.GenericWakeySubscription)) {
                        analytics.setUserProperties(IsOldSubscriberItem(true))
                    } else {
                        analytics.setUserProperties(IsPremiumUserItem(true))
                    }

                    featureHolder.setProducts(productList)
                }
            }
        })

        // Billing starts only in builds where isFullVersion() is false.
        if (!FlavorSelector.isFullVersion()) {
            BillingManager.start(this)
        }

        // Seeds premium from the cart's current contents, so it is right even if no change
        // callback ever fires.
        mutablePremium.value = productHolder.hasSkus()

        vacationModeAlarmListener.startListening()

        // A new session is counted only when a start arrives while the count is 0. For example, A
        // starts (0 to 1, session counted), B starts (1 to 2), A stops (2 to 1), and B stops (1 to
        // 0); the next start counts a new session.
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                if (startedActivityCount == 0) {
                    try {
                        wakeySimplePrefs.onSessionStarted()
                        AdWaterfallProvider.reset()

                        // analytics is lateinit. This check skips the property update instead of
                        // throwing when it is unassigned.
                        if (::analytics.isInitialized) {
                            val currentSessionCount = wakeySimplePrefs.sessionCount
                            analytics.setUserProperties(SessionCountItem(currentSessionCount))
                            Logger.instance.debug("Updated analytics user property: session_count = %d", currentSessionCount)
                        }
                    } catch (e: Exception) {
                        Logger.instance.error(e, "Failed to track session start")
                    }
                }
                startedActivityCount++
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                startedActivityCount--
                if (startedActivityCount < 0) {
                    startedActivityCount = 0
                }
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        try {
            // Runs once per process start, apart from the per-session update in the lifecycle
            // callback. The try keeps a failing or unassigned wakeySimplePrefs from stopping
            // startup.
            val sessionCount = wakeySimplePrefs.sessionCount
            val lastTimestamp = wakeySimplePrefs.lastSessionTimestamp
            Logger.instance.info(
                "App launched. Current session count: %d, Last session timestamp: %d",
                sessionCount,
                lastTimestamp
            )

            if (::analytics.isInitialized) {
                analytics.setUserProperties(SessionCountItem(sessionCount))
            }
        } catch (e: Exception) {
            Logger.instance.error(e, "Failed to log session count on launch")
        }

        // Assigned last, so nothing earlier in onCreate may read imageLoader.
        imageLoader = ImageAssetBinder()
    }

    lateinit var safeContext: Context
    lateinit var analytics: Tracker
    lateinit var initiatedAnalytics: StartupMode
    lateinit var featureHolder: Entitlements
    lateinit var remoteConfigHolder: AppConfig
    lateinit var remoteConfigRepository: RemoteConfigManager2
    /**
     * Nullable rather than lateinit, so it reads as null until something assigns it.
     */
    var billingState: BillingContract? = null
    lateinit var imageLoader: ImageDisplay
    lateinit var userPrefsRepository: ObservableSettings

    /**
     * Counts activities between onStart and onStop. It changes only inside lifecycle callbacks,
     * which the platform delivers on the main thread.
     */
    private var startedActivityCount = 0

    fun refresh() {}

    /** Sleep sounds load but stay silent while this is false. */
    var isPlaybackEnabled = true

    /**
     * Any exception, including an unassigned preferences store, is caught and logged as a warning.
     */
    private fun applyThemeFromPreferences() {
        try {
            val isNightMode = preferences.getStringValue(DayNightThemePreference())
            ThemeManager.applyTheme(null, isNightMode, true)
        } catch (e: Exception) {
            Logger.instance.warn(e, "Failed to apply theme from preferences on startup")
        }
    }

    private fun setupNativeCrashMonitoring() {
        try {
            Logger.instance.info("App onCreate() started - setting up native crash monitoring")

            // Despite the method name, this only registers memory callbacks. onTrimMemory picks at
            // most one branch.
            registerComponentCallbacks(object : android.content.ComponentCallbacks2 {
                override fun onTrimMemory(level: Int) {
                    Logger.instance.debug("Memory trim requested: level=$level")

                    // Levels at or above TRIM_MEMORY_BACKGROUND (40, and also 60 and 80) clear
                    // Glide and request GC. Levels from TRIM_MEMORY_UI_HIDDEN (20) up to 39 clear
                    // Glide only. The running levels 5, 10 and 15 do nothing.
                    when {
                        level >= android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> {
                            releaseBackgroundResources()
                        }
                        level >= android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                            releaseUiResources()
                        }
                    }
                }

                override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {}

                @Deprecated("Deprecated in Java")
                override fun onLowMemory() {
                    Logger.instance.warn("Low memory warning received")
                }
            })

        } catch (e: Exception) {
            Logger.instance.error(e, "Failed to setup native crash monitoring")
        }
    }

    private fun releaseBackgroundResources() {
        try {
            Logger.instance.debug("Releasing background resources due to memory pressure")

            // Glide requires clearMemory on the main thread, hence Dispatchers.Main. launch
            // returns at once, so the log below can run before the clear.
            launch(Dispatchers.Main) {
                try {
                    Glide.get(this@App).clearMemory()
                } catch (e: Exception) {
                    Logger.instance.warn(e, "Failed to clear Glide memory cache")
                }
            }

            // Only a hint to the runtime, which may ignore it.
            System.gc()

            Logger.instance.info("Released background resources due to memory pressure")
        } catch (e: Exception) {
            Logger.instance.error(e, "Error releasing background resources")
        }
    }

    private fun releaseUiResources() {
        try {
            Logger.instance.debug("Releasing UI resources due to memory pressure")

            launch(Dispatchers.Main) {
                try {
                    Glide.get(this@App).clearMemory()
                } catch (e: Exception) {
                    Logger.instance.warn(e, "Failed to clear Glide memory cache")
                }
            }

            Logger.instance.info("Released UI resources due to memory pressure")
        } catch (e: Exception) {
            Logger.instance.error(e, "Error releasing UI resources")
        }
    }

    /**
     * The platform doesn't call onTerminate on production devices, so this cleanup can't be relied
     * on there.
     */
    override fun onTerminate() {
        // Stop vacation mode listener
        vacationModeAlarmListener.stopListening()

        // Cancel coroutine scope
        coroutineContext.cancel()

        super.onTerminate()
    }

    /** Emits at once, then each time the wake-up history (wakey_actions) changes; the stats screen reloads on it. */
    fun actionChanges(): Flow<Set<String>> = flow { emitAll(lazyDatabase.getOrCreateDatabase().invalidationTracker.createFlow("wakey_actions")) }

    /** Schedules the power nap the Obbelia selector picks. */
    val obbeliaScheduler: PowernapScheduler by lazy { PowernapScheduler(safeContext, preferences) }

    /** No ads for RemoveAds owners or premium users. */
    fun isAdFree(): Boolean = featureHolder.isUnlocked(features.Feature.RemoveAds) || premium.value

    /** True while a captcha challenge is on screen; ad views hide meanwhile. */
    val captchaShowing = MutableStateFlow(false)

    /**
     * Created on first read with this App as its context.
     */
    val reviewPrefs: app.alarm7.ReviewPrefs by lazy { app.alarm7.ReviewPrefs(this) } // the rating prompt after a dismissal or an alarm save
    /**
     * The first call builds reviewPrefs.
     */
    fun isReviewRequested(): Boolean = reviewPrefs.isRequested
    /** The app-wide event bus (greenrobot's default instance). */
    val eventBus: org.greenrobot.eventbus.EventBus get() = org.greenrobot.eventbus.EventBus.getDefault()

    companion object {
        @JvmStatic
        fun from(context: Context): App {
            return ContextUtils.requireApp(context)
        }

        @JvmStatic
        fun get(context: Context): App = from(context)

        @JvmStatic
        fun getInstance(context: Context): App = from(context)
    }
}
