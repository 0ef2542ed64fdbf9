/*
 * Static setters that write dependencies into fields of an App instance, one field per method.
 * Each method only assigns, with no null check and no required order between them, so a later call
 * for the same field replaces the earlier value and a field stays unset until its method runs.
 */
package app.di;

import com.quanobex.moonworshipper.App;
import com.quanobex.moonworshipper.persistence.database.room.AppDatabaseProvider;
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences;
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings;

import cart.SkuCart;
import app.alarm3.AlarmRepository;
import app.alarm3.DatabaseOpener;
import app.alarm3.DesignColorRepository;
import app.alarm3.WakeyActionRepository;
import logging.LoggingInitializer;
import app.remoteconfig.AppConfig;
import app.preferences.AsyncPreferenceStore;

public abstract class AppFieldInjector {

    /**
     * Preferences and devicePreferences take the same store type, so the compiler cannot catch one
     * instance passed for the other.
     */
    public static void injectPreferences(App app, AsyncPreferenceStore store) {
        app.preferences = store;
    }


    public static void injectDevicePreferences(App app, AsyncPreferenceStore store) {
        app.devicePreferences = store;
    }


    /**
     * The methods named lazy store the object handed in as it is; nothing in this class defers its
     * creation.
     */
    public static void injectLazyWakeyActionRepository(App app, WakeyActionRepository wakeyActionRepository) {
        app.lazyWakeyActionRepository = wakeyActionRepository;
    }

    public static void injectWakeySimplePrefs(App app, AppStatePreferences appStatePreferences) {
        app.wakeySimplePrefs = appStatePreferences;
    }

    public static void injectDatabaseInitializer(App app, DatabaseOpener impl) {
        app.databaseInitializer = impl;

    }

    public static void injectUserPrefsRepository(App app, ObservableSettings impl) {
        app.userPrefsRepository = impl;

    }

    public static void injectLazyDatabase(App app, AppDatabaseProvider impl) {
        app.lazyDatabase = impl;
    }


    public static void injectLazyAlarmRepository(App app, AlarmRepository impl) {
        app.lazyAlarmRepository = impl;
    }

    /**
     * The DesignColorRepository argument is stored in the lazyUserAchievementRepository field, so
     * the field name and the argument type differ.
     */
    public static void injectLazyUserAchievementRepository(App app, DesignColorRepository helper) {
        app.lazyUserAchievementRepository = helper;
    }

    public static void injectRemoteConfigHolder(App app, AppConfig impl) {
        app.remoteConfigHolder = impl;
    }


    public static void injectProductHolder(App app, SkuCart cart) {
        app.productHolder = cart;
    }

    /**
     * The argument named forecastProvider is the LoggingInitializer stored in
     * app.loggingInitializer.
     */
    public static void injectLoggingInitializer(App app, LoggingInitializer forecastProvider) {
        app.loggingInitializer = forecastProvider;
    }

}
