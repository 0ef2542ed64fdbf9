/*
 * Represents the "weatherSunSmileAlwaysOn" Boolean setting as an AlarmEvent with a nullable
 * current value. It offers valueOrDefault, which passes this instance to
 * PreferenceValues.valueOrDefault and returns that result untouched.
 */
package app.settings2;

import app.event.AlarmEvent;

import app.preferences.PreferenceValues;

public final class WeatherSunSmileSetting implements AlarmEvent {
    /**
     * Neither constructor nor any method here sets it, so it stays false and getDefaultValue
     * returns false.
     */
    private boolean defaultValue;
    private final String key;
    private Boolean value;

    public WeatherSunSmileSetting() {
        this(null);
    }

    public WeatherSunSmileSetting(Boolean bool) {
        this.value = bool;
        this.key = "weatherSunSmileAlwaysOn";
    }

    @Override
    public Boolean getDefaultValue() {
        return this.defaultValue;
    }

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
