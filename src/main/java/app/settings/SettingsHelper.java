package app.settings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

/**
 * The snooze on/off checkbox of SettingsFragment: finds it and lets it show or hide the snooze
 * length list.
 */
final class SettingsHelper {
    private SettingsHelper() {
    }

    static void bind(SettingsFragment fragment) {
        fragment.snoozeEnabledPref = (CheckBoxPreference) fragment.findPreference("snooze_enabled");
        fragment.snoozeEnabledPref.setOnPreferenceChangeListener(new SettingsPreferenceListener(fragment));
    }

    static boolean onPreferenceChanged(SettingsFragment fragment, Preference preference, Object newValue) {
        fragment.snoozeLengthPref.setVisible((boolean) newValue);
        return true;
    }
}
