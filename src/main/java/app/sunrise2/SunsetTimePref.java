/*
 * Holds a string value under the fixed key lastSunset, with an empty-string default, through the
 * ExitEvent accessors. The no-arg constructor leaves the value null. getValue returns the value as
 * stored and never falls back to the default, and setValue forwards to storeValue.
 */
package app.sunrise2;

public final class SunsetTimePref implements app.event.ExitEvent {
    private String value;
    private final String key;
    private final String defaultValue;

    public SunsetTimePref() {
        this(null);
    }

    public SunsetTimePref(String value) {
        this.value = value;
        this.key = "lastSunset";
        this.defaultValue = "";
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getValue() {
        return value;
    }

    public void storeValue(String value) {
        this.value = value;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setValue(String value) {
        storeValue(value);
    }
}
