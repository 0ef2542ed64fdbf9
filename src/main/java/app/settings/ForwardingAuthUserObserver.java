package app.settings;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.google.firebase.auth.v_2;

public final class ForwardingAuthUserObserver implements Observer {
  public final Preference preference;

  public ForwardingAuthUserObserver(Preference preference) {
    this.preference = preference;
  }

  /**
   * Casts each emitted value to v_2. Any other non-null type throws ClassCastException, and null
   * is passed through.
   */
  @Override
  public final void onChanged(Object value) {
    SettingsFragment.updateSignedInState(preference, (v_2) value);
  }
}
