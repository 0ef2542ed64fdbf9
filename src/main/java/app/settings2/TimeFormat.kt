/*
 * Maps stored codes to time formats. fromCode returns DEFAULT for null or any unknown code, such
 * as "7".
 */
package app.settings2

enum class TimeFormat(val code: String) {
    DEFAULT("0"),
    VALUE_24H("1"),
    VALUE_12H("2");

    companion object {
        fun fromCode(value: String?): TimeFormat {
            return TimeFormat.entries.firstOrNull { it.code == value } ?: DEFAULT
        }
    }
}
