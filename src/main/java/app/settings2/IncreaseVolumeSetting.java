/*
 * Holds the nullable Boolean preference stored under the key "increaseVolume" for the AlarmEvent
 * contract; the value stays null until it is given to the constructor or setValue, and
 * getDefaultValue reports true regardless of it.
 */
package app.settings2;

import app.event.AlarmEvent;

public final class IncreaseVolumeSetting implements AlarmEvent {
    private final String key;
    private Boolean value;

    public IncreaseVolumeSetting() {
        this(null);
    }

    public IncreaseVolumeSetting(Boolean bool) {
        this.value = bool;
        this.key = "increaseVolume";
    }

    @Override
    public Boolean getDefaultValue() {
        return Boolean.TRUE;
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
