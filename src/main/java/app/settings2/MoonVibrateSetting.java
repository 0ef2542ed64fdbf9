/*
 * Carries a nullable Boolean setting for the key "moonVibrateOnTouch" under the AlarmEvent
 * contract, pairing a current value that starts null with a fixed default of true.
 */
package app.settings2;

import app.event.AlarmEvent;

public final class MoonVibrateSetting implements AlarmEvent {
    private final String key;
    private final boolean defaultValue;
    private Boolean value;

    public MoonVibrateSetting() {
        this(null);
    }

    public MoonVibrateSetting(Boolean bool) {
        this.value = bool;
        this.key = "moonVibrateOnTouch";
        this.defaultValue = true;
    }

    @Override
    public Boolean getDefaultValue() {
        // The primitive field is autoboxed, so callers always get a non-null Boolean here.
        return defaultValue;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(Boolean bool) {
        value = bool;
    }

    @Override
    public String getKey() {
        return key;
    }
}
