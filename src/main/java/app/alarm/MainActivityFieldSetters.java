/*
 * Static setters that write collaborators straight into MainActivity's fields, one setter per
 * field, so code outside the activity can fill it. Each setter only assigns, with no null check,
 * so a later call overwrites whatever an earlier call stored.
 */
package app.alarm;

import com.quanobex.moonworshipper.ui.main.MainActivity;

import app.alarm4.AlarmListenerHolder;
import app.alarms.gate.AddAlarmGate;
import app.alarms.gate.ShouldBlockAddingAlarmsInteractor;
import app.remoteconfig.AppConfig;

public abstract class MainActivityFieldSetters {
    public static void injectAlarmListeners(MainActivity activity, AlarmListenerHolder launchHelper) {
        activity.alarmListeners = launchHelper;
    }

    public static void injectShouldBlockAddingAlarmsInteractor(MainActivity activity, ShouldBlockAddingAlarmsInteractor shouldBlockAddingAlarmsInteractor) {
        activity.shouldBlockAddingAlarmsInteractor = shouldBlockAddingAlarmsInteractor;
    }

    public static void injectPreferences(MainActivity activity, AppConfig mainRepository) {
        // The AppConfig argument goes into the field named preferences, not a field named after
        // its type.
        activity.preferences = mainRepository;
    }

    /**
     * The AddAlarmGate is stored in onNewObbeliaInteractor.
     */
    public static void injectOnNewObbeliaInteractor(MainActivity activity, AddAlarmGate optionsStore) {
        activity.onNewObbeliaInteractor = optionsStore;
    }
}
