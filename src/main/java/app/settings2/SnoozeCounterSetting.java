/*
 * Represents the "snoozeCounter" Boolean setting as an AlarmEvent, with a current value that
 * begins null unless one is passed to the constructor.
 */
package app.settings2;

import app.event.AlarmEvent;

public final class SnoozeCounterSetting implements AlarmEvent {
    /**
     * Nothing in this class assigns it, so it keeps Java's default of false, and getDefaultValue
     * reports false.
     */
    private boolean defaultValue;
    private final String key;
    private Boolean value;

    public SnoozeCounterSetting() {
        this(null);
    }

    public SnoozeCounterSetting(Boolean bool) {
        this.value = bool;
        this.key = "snoozeCounter";
    }

    @Override
    public Boolean getDefaultValue() {
        return this.defaultValue;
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
