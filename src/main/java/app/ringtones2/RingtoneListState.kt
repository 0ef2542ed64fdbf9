package app.ringtones2

import app.media.Ringtone2

/**
 * The Wakey ringtone list split for display: what the user may pick now, and what needs an unlock.
 */
data class RingtoneListState(
    val available: List<Ringtone2>,
    val unlockable: List<Ringtone2>,
)
