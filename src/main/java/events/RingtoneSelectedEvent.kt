package events

import app.media.Ringtone2

/**
 * Posted on the app's EventBus when the user picks a ringtone in the device ringtone list.
 */
class RingtoneSelectedEvent(val ringtone: Ringtone2)
