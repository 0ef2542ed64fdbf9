/*
 * Singleton holding fixed WakeyFeature settings built when the class loads: one per Feature, plus
 * a default with no Feature. The getters return the shared instances, and FeatureList reads the
 * weather, custom sounds and Obbelia ones.
 */
package alarm.ads;

import app.ads.WakeyFeature;

import features.Feature;

public final class FeatureSettings {
public static final FeatureSettings INSTANCE = new FeatureSettings();
private static final WakeyFeature obbeliaConfig = new WakeyFeature(Feature.Obbelia, true, false);
private static final WakeyFeature fullscreenBedtimeConfig = new WakeyFeature(Feature.FullscreenBedtimeReminder, true, false);
/**
 * Only this entry passes false as the second constructor argument.
 */
private static final WakeyFeature dayNightConfig = new WakeyFeature(Feature.DayNightTheming, false, false);
private static final WakeyFeature bedtimeConfig = new WakeyFeature(Feature.BedtimeReminder, true, false);
private static final WakeyFeature weatherConfig = new WakeyFeature(Feature.WeatherFeature, true, false);
/**
 * Only this entry passes true as the third constructor argument.
 */
private static final WakeyFeature customSoundsConfig = new WakeyFeature(Feature.CustomAlarmSounds, true, true);
/**
 * A null Feature marks the fallback entry; its two flags match the Obbelia and weather entries.
 */
private static final WakeyFeature defaultConfig = new WakeyFeature(null, true, false);

private FeatureSettings() {
}

public final WakeyFeature getCustomSoundsConfig() {
	return this.customSoundsConfig;
}

public final WakeyFeature getDayNightConfig() {
	return this.dayNightConfig;
}

public final WakeyFeature getFullscreenBedtimeConfig() {
	return this.fullscreenBedtimeConfig;
}

public final WakeyFeature getObbeliaConfig() {
	return this.obbeliaConfig;
}

public final WakeyFeature getDefaultConfig() {
	return this.defaultConfig;
}

public final WakeyFeature getWeatherConfig() {
	return this.weatherConfig;
}
}
