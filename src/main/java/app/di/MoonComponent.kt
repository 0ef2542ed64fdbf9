/*
 * Builds the app's object graph from providers chained through lazy properties, so reading one
 * value first builds the values it depends on. For example, the database needs updateManager,
 * databaseListener and devicePreferences, and the repositories need the database.
 * BaseMoonApplication creates one instance and calls configure before super.onCreate. The retained
 * and service builders hand this same instance to every child component, so all levels share its
 * singletons. Kotlin's lazy is synchronized by default, so each value is built once even when
 * threads read it together.
 */
package app.di

import android.app.Service
import android.content.Context
import app.alarm5.AlarmServiceStarter
import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.di2.AppProvidersModule
import app.di2.DatabaseModule
import app.di2.PreferencesModule2
import com.quanobex.moonworshipper.App

/**
 * The app's singleton component, written by hand where Hilt would generate it: each singleton is
 * made once, on first use, through the app/di2 providers, and configure injects App's fields.
 */
class MoonComponent(val context: Context) : AppModuleBase() {

    val updateManager by lazy { DatabaseModule.provideUpdateManager() }

    /** The raw store in device-protected storage. */
    val devicePreferences by lazy { PreferencesModule2.provideDevicePreferences(context) }

    /** The user's settings, moved to device-protected storage once. */
    val preferences by lazy { PreferencesModule2.provideSyncedDevicePreferences(context, devicePreferences) }

    /**
     * Takes the same updateManager and devicePreferences instances that the database provider
     * below receives.
     */
    val databaseListener by lazy { DatabaseModule.provideDatabaseListener(updateManager, devicePreferences) }

    /**
     * Built on first read. configure reads it, so the database provider runs during
     * BaseMoonApplication.onCreate.
     */
    val lazyDatabase by lazy {
        DatabaseModule.provideDatabase(context, updateManager, databaseListener, devicePreferences)
    }

    val databaseInitializer by lazy { DatabaseModule.provideChallengeRepository(lazyDatabase) }

    val lazyAlarmRepository by lazy { DatabaseModule.provideBackgroundImageRepository(lazyDatabase) }

    val lazyWakeyActionRepository by lazy { DatabaseModule.provideWakeyActionRepository(lazyDatabase) }

    val safeContext by lazy { AppProvidersModule.provideSafeContext(context) }

    val sharedPreferences by lazy { AppProvidersModule.provideSharedPreferences(safeContext) }

    val gson by lazy { AppProvidersModule.provideGson() }

    /**
     * One instance backs the API key manager, the achievement repository and the activity
     * component's weather view model.
     */
    val wakeySimplePrefs by lazy { AppProvidersModule.provideAppStatePreferences(sharedPreferences, gson) }

    val userPrefsRepository by lazy { AppProvidersModule.provideSimplePreferences(sharedPreferences) }

    val lazyUserAchievementRepository by lazy {
        DatabaseModule.provideDesignColorRepository(lazyDatabase, wakeySimplePrefs)
    }

    val productHolder by lazy { AppProvidersModule.provideTimeProvider() }

    val openWeatherApiKeyManager by lazy { AppProvidersModule.provideApiKeyManager(wakeySimplePrefs) }

    val remoteConfigHolder by lazy { AppProvidersModule.provideWeatherRepository(openWeatherApiKeyManager) }

    val loggingInitializer by lazy { AppProvidersModule.provideBackgroundImageStore(context) }

    /**
     * Each broadcast gets a fresh AlarmServiceStarter, and nothing from this graph is passed to
     * it.
     */
    override fun inject(receiver: AlarmBroadcastReceiver) {
        receiver.startAlarmServiceUseCase = AlarmServiceStarter()
    }

    /**
     * Returns a new builder on each call. The saved-state holder is ignored, and build makes a new
     * retained component over this singleton.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build() = MoonRetainedComponent(this@MoonComponent)
        }

    /**
     * The service argument is dropped. The service component receives the service again through
     * its inject call.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build() = MoonServiceComponent(this@MoonComponent)
        }

    /**
     * Reading each property forces its lazy, so after this call every listed singleton exists, the
     * database included.
     */
    override fun configure(app: App) {
        AppFieldInjector.injectPreferences(app, preferences)
        AppFieldInjector.injectDevicePreferences(app, devicePreferences)
        AppFieldInjector.injectLazyWakeyActionRepository(app, lazyWakeyActionRepository)
        AppFieldInjector.injectWakeySimplePrefs(app, wakeySimplePrefs)
        AppFieldInjector.injectDatabaseInitializer(app, databaseInitializer)
        AppFieldInjector.injectUserPrefsRepository(app, userPrefsRepository)
        AppFieldInjector.injectLazyDatabase(app, lazyDatabase)
        AppFieldInjector.injectLazyAlarmRepository(app, lazyAlarmRepository)
        AppFieldInjector.injectLazyUserAchievementRepository(app, lazyUserAchievementRepository)
        AppFieldInjector.injectRemoteConfigHolder(app, remoteConfigHolder)
        AppFieldInjector.injectProductHolder(app, productHolder)
        AppFieldInjector.injectLoggingInitializer(app, loggingInitializer)
    }
}
