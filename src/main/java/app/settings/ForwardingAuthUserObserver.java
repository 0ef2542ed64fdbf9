package app.settings;

import androidx.lifecycle.Observer;
import androidx.preference.Preference;

import com.google.firebase.auth.FirebaseUser;

public final class ForwardingAuthUserObserver implements Observer {
  public final Preference preference;

  public ForwardingAuthUserObserver(Preference preference) {
    this.preference = preference;
  }

  /**
   * Casts each emitted value to FirebaseUser. Any other non-null type throws ClassCastException, and null
   * is passed through.
   */
  @Override
  public final void onChanged(Object value) {
    SettingsFragment.updateSignedInState(preference, (FirebaseUser) value);
  }
}
