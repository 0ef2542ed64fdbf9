/*
 * Models the "snooze_enabled" Boolean setting as an AlarmEvent with a default of true. It also
 * adds valueOrDefault, which passes this whole instance, with its key, current value and default,
 * to PreferenceValues.valueOrDefault.
 */
package app.settings2;

import app.event.AlarmEvent;

import app.preferences.PreferenceValues;

public final class SnoozeEnabledSetting implements AlarmEvent {
    private final boolean defaultValue;
    private final String key;
    private Boolean value;

    public SnoozeEnabledSetting() {
        this(null);
    }

    public SnoozeEnabledSetting(Boolean bool) {
        this.value = bool;
        this.key = "snooze_enabled";
        this.defaultValue = true;
    }

    @Override
    public Boolean getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Returns Object rather than Boolean because it hands back whatever
     * PreferenceValues.valueOrDefault yields, unchanged.
     */
    public Object valueOrDefault() {
        return PreferenceValues.valueOrDefault(this);
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public void setValue(Boolean bool) {
        this.value = bool;
    }
}
