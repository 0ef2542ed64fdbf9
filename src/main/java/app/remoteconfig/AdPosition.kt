package app.remoteconfig

/**
 * Where the time picker shows its ad, by the name remote config gives.
 */
enum class AdPosition(val configName: String) {
    None("none"),
    Top("top"),
    Bottom("bottom");

    companion object {
        /** An unknown name keeps the default, Bottom. */
        fun fromName(name: String): AdPosition = entries.firstOrNull { it.configName == name } ?: Bottom
    }
}
