/*
 * Passes a looping flag straight through to Ringtone.setLooping on the given ringtone.
 */
package app.ringtone3;

import android.media.Ringtone;

public abstract class RingtoneLooping {
    public static void setLooping(Ringtone ringtone, boolean looping) {
        ringtone.setLooping(looping);
    }
}
