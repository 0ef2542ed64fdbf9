/*
 * Adapts SettingsHelper.onPreferenceChanged to Preference.OnPreferenceChangeListener for one
 * fragment, returning its result, which decides whether the library stores the new value.
 */
package app.settings;

import androidx.preference.Preference;

public final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return SettingsHelper.onPreferenceChanged(fragment, preference, newValue);
    }
}
