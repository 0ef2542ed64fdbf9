/*
 * Stateless click handler that returns SettingsFragment.onDebugResetClicked(preference), and that
 * result decides whether the click counts as handled.
 */
package app.settings;

import androidx.preference.Preference;

public final class StaticPreferenceClickListener implements Preference.OnPreferenceClickListener {

  @Override
  public final boolean onPreferenceClick(Preference preference) {
    return SettingsFragment.onDebugResetClicked(preference);
  }
}
