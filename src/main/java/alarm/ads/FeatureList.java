/*
 * Builds a read-only list of FeatureModel entries once, when the class loads, and exposes it
 * through a singleton. Each entry pairs a string resource and a drawable with an optional Feature.
 * The static initializer fills a Kotlin list builder from an array and then seals it.
 * FeatureSettings supplies the Feature for the entries that carry one.
 */
package alarm.ads;

import app.purchase.callbacks.FeatureModel;

import com.quanobex.moonworshipper.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class FeatureList {
public static final FeatureList INSTANCE = new FeatureList();

private static final List<FeatureModel> features;
public static final int featureCount = 8;

private FeatureList() {
}

/**
 * Returns the same shared list on every call; callers never get a copy.
 */
public final List<FeatureModel> getFeatures() {
	return this.features;
}

static {
	// The builder can be changed only until build is called below; after that, the same list
	// rejects any change.
	List<FeatureModel> arrayList = CollectionsKt.createListBuilder();
	FeatureSettings featureConfig = FeatureSettings.INSTANCE;
	// Array order is display order. Only weather, custom sounds and obbelia pass the feature of
	// their config; the others pass null.
	FeatureModel[] featuresArr = new FeatureModel[]{new FeatureModel(R.string.feature_weather_forecast, R.drawable.ic_feature_weather, featureConfig.getWeatherConfig().getFeature()), new FeatureModel(R.string._12_original_alarm_sounds, R.drawable.ic_feature_music_2, null), new FeatureModel(R.string.feature_custom_alarm_sounds, R.drawable.ic_feature_custom_sounds, featureConfig.getCustomSoundsConfig().getFeature()), new FeatureModel(R.string.feature_alarm_insights, R.drawable.ic_feature_insights, null), new FeatureModel(R.string.wakeup_check, R.drawable.ic_feature_wakeup_check, null), new FeatureModel(R.string.feature_wakeup_challenges, R.drawable.ic_feature_brain, null), new FeatureModel(R.string.feature_nightstand_sleep_sounds, R.drawable.ic_feature_sleep_sounds, null), new FeatureModel(R.string.setting_snoozeCounter_title, R.drawable.ic_feature_snooze_counter, null), new FeatureModel(R.string.obbelia_alarm_title, R.drawable.ic_feature_obbelia, featureConfig.getObbeliaConfig().getFeature()), new FeatureModel(R.string.feature_crown, R.drawable.ic_feature_crown, null)};

	arrayList.addAll(CollectionsKt.listOf(featuresArr));
	features = CollectionsKt.build(arrayList);
}
}
