package features

/**
 * The app's features that FeatureSettings configures per flavor.
 */
enum class Feature {
    Obbelia,
    FullscreenBedtimeReminder,
    DayNightTheming,
    BedtimeReminder,
    WeatherFeature,
    CustomAlarmSounds,
    Puzzles,
    WakeupCheck,
    RemoveAds,
    SnoozeCounter,
    RingtonesFeature
}
