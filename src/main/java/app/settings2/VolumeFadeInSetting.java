/*
 * Holds the "volume_fadein_duration" setting as a nullable String for ExitEvent, with a default
 * that FlavorSelector picks from two providers, one yielding "5" and the other "20".
 * getDurationMillis converts the stored value, or that default when none is stored, to a long.
 */
package app.settings2;

import app.event.ExitEvent;

import app.util.FlavorSelector;

public final class VolumeFadeInSetting implements ExitEvent {
    private final String key;
    private String value;

    public VolumeFadeInSetting() {
        this(null);
    }

    public VolumeFadeInSetting(String str) {
        this.value = str;
        this.key = "volume_fadein_duration";
    }

    public static String defaultFadeInDuration() {
        return longFadeInDuration();
    }

    public static String fallbackFadeInDuration() {
        return shortFadeInDuration();
    }

    private static final String shortFadeInDuration() {
        return "5";
    }

    private static final String longFadeInDuration() {
        return "20";
    }

    @Override
    public String getDefaultValue() {
        // Every argument stays null except the two providers
        return (String) FlavorSelector.INSTANCE.select(null, null, null, null, null, new VolumeFadeInDefaultProvider(), null, null, new VolumeFadeInFallbackProvider());
    }

    /**
     * Parses the stored string, so "20" gives 20, and falls back to the selected default only when
     * the value is null; non-numeric text makes Long.parseLong throw NumberFormatException.
     */
    public final long getDurationMillis() {
        String value = getValue();
        if (value != null) {
            return Long.parseLong(value);
        }
        return Long.parseLong(getDefaultValue());
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public void setDuration(String duration) {
        this.value = duration;
    }

    @Override
    public void setValue(String str) {
        setDuration(str);
    }
}
