/*
 * Bridges SharedPreferences change callbacks to ObservableSettings: each change is forwarded, with
 * its preferences, its key and the owning settings instance, to the static
 * dispatchPreferenceChanged.
 */
package com.quanobex.moonworshipper.persistence.preferences;

import android.content.SharedPreferences;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsChangeListener(ObservableSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        ObservableSettings.dispatchPreferenceChanged(this.owner, preferences, key);
    }

    public final ObservableSettings owner;
}
