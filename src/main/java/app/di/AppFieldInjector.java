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

/**
 * Static setters that write straight into App's fields; each one overwrites any earlier value and
 * passes null through unchecked.
 */
public abstract class AppFieldInjector {

    /**
     * Notifier and remoteNotifier take the same store type, so the compiler cannot catch one
     * instance passed for the other.
     */
    public static void injectNotifier(App app, AsyncPreferenceStore store) {
        app.notifier = store;
    }


    public static void injectRemoteNotifier(App app, AsyncPreferenceStore store) {
        app.remoteNotifier = store;
    }


    public static void injectReceiver(App app, WakeyActionRepository wakeyActionRepository) {
        app.receiver = wakeyActionRepository;
    }

    public static void injectSettingsStore(App app, AppStatePreferences appStatePreferences) {
        app.settingsStore = appStatePreferences;
    }

    public static void injectPlanner(App app, DatabaseOpener impl) {
        app.planner = impl;

    }

    public static void injectPreferences(App app, ObservableSettings impl) {
        app.preferences = impl;

    }

    public static void injectDatabase(App app, AppDatabaseProvider impl) {
        app.database = impl;
    }


    public static void injectScheduler(App app, AlarmRepository impl) {
        app.scheduler = impl;
    }

    public static void injectAlarmManager(App app, DesignColorRepository helper) {
        app.alarmManager = helper;
    }

    public static void injectAnalytics(App app, AppConfig impl) {
        app.analytics = impl;
    }


    public static void injectBillingClient(App app, SkuCart cart) {
        app.billingClient = cart;
    }

    public static void injectWeatherProvider(App app, LoggingInitializer forecastProvider) {
        app.weatherProvider = forecastProvider;
    }

}
