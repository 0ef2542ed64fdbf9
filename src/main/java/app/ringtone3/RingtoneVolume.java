/*
 * Passes a volume value straight through to Ringtone.setVolume on the given ringtone.
 */
package app.ringtone3;

import android.media.Ringtone;

public abstract class RingtoneVolume {
    public static void setVolume(Ringtone ringtone, float volume) {
        ringtone.setVolume(volume);
    }
}
