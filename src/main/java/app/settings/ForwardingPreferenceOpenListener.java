/*
 * Holds a SettingsFragment and forwards each preference click to
 * SettingsFragment.onDeleteAccountClicked. The boolean it returns tells androidx whether the click
 * was handled.
 */
package app.settings;

import androidx.preference.Preference;

public final class ForwardingPreferenceOpenListener implements Preference.OnPreferenceClickListener {
  public final SettingsFragment fragment;

  public ForwardingPreferenceOpenListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    return SettingsFragment.onDeleteAccountClicked(fragment, preference);
  }
}
