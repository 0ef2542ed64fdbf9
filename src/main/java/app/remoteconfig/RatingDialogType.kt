package app.remoteconfig

/**
 * When the rating dialog may be shown, by the name remote config gives.
 */
enum class RatingDialogType(val configName: String) {
    PostAlarmCreateOrUpdate("post_alarm_create_or_update");

    companion object {
        /** An unknown name keeps the default. */
        fun fromName(name: String): RatingDialogType =
            entries.firstOrNull { it.configName == name } ?: PostAlarmCreateOrUpdate
    }
}
