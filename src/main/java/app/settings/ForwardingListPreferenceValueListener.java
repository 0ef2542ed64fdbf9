/*
 * Forwards preference changes to SettingsFragment.onListValueSelected with the ListPreference
 * captured at construction, the changed preference and the new value. The boolean result tells
 * androidx whether to keep the new value.
 */
package app.settings;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

public final class ForwardingListPreferenceValueListener implements Preference.OnPreferenceChangeListener {
  public final ListPreference preference;

  public ForwardingListPreferenceValueListener(ListPreference preference) {
    this.preference = preference;
  }

  @Override
  public final boolean onPreferenceChange(Preference preference, Object newValue) {
    return SettingsFragment.onListValueSelected(this.preference, preference, newValue);
  }
}
