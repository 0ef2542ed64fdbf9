/*
 * Holds a SettingsFragment and forwards each preference click to
 * SettingsFragment.onDebugPreferenceClicked. The boolean it returns tells androidx whether the
 * click was handled.
 */
package app.settings;

import androidx.preference.Preference;

public final class ForwardingPreferenceClickListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment fragment;

  public ForwardingPreferenceClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    return SettingsFragment.onDebugPreferenceClicked(fragment, preference);
  }
}
