/*
 * Stores the "snoozeAfter" setting as a nullable String for the ExitEvent contract, alongside a
 * fixed default of "-1"; the text is kept exactly as given, so converting it is left to callers.
 */
package app.settings2;

import app.event.ExitEvent;

public final class SnoozeAfterSetting implements ExitEvent {
    private final String defaultValue;
    private final String key;
    private String value;

    public SnoozeAfterSetting() {
        this(null);
    }

    public SnoozeAfterSetting(String str) {
        this.value = str;
        this.key = "snoozeAfter";
        this.defaultValue = "-1";
    }

    @Override
    public String getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public void setValue(String str) {
        this.value = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
