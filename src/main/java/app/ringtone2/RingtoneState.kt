/*
 * Load states for the device ringtone list; Error carries a message.
 */
package app.ringtone2

sealed class RingtoneState {
    object Loading : RingtoneState()
    object Empty : RingtoneState()
    object Loaded : RingtoneState()
    data class Error(val message: String) : RingtoneState()
}
