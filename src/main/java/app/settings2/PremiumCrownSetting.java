/*
 * Wraps the "show_premium_crown" flag as an AlarmEvent: a mutable, nullable current Boolean sits
 * beside a default that the constructor fixes at true.
 */
package app.settings2;

import app.event.AlarmEvent;

public final class PremiumCrownSetting implements AlarmEvent {
    private final boolean defaultValue;
    private final String key;
    private Boolean value;

    public PremiumCrownSetting() {
        this(null);
    }

    /**
     * A null argument, which the no-argument constructor passes, means no value has been set yet.
     */
    public PremiumCrownSetting(Boolean bool) {
        this.value = bool;
        this.key = "show_premium_crown";
        this.defaultValue = true;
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
