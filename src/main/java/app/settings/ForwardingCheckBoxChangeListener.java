/*
 * Forwards changes to SettingsFragment.onIncreaseVolumeChanged with the CheckBoxPreference
 * captured at construction, the changed preference and the new value. The boolean it returns tells
 * androidx whether to store the new value.
 */
package app.settings;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

public final class ForwardingCheckBoxChangeListener implements Preference.OnPreferenceChangeListener {
  public final CheckBoxPreference preference;

  public ForwardingCheckBoxChangeListener(CheckBoxPreference preference) {
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    return SettingsFragment.onIncreaseVolumeChanged(this.preference, preference, newValue);
  }
}
