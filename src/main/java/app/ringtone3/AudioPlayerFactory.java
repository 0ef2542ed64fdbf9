/*
 * Holds one shared factory, made in the static initializer, whose create() returns a new
 * RingtonePlayer2 when ResourceUtils.isSupported() is true, otherwise a new MediaRingtonePlayer.
 */
package app.ringtone3;

import app.util.ResourceUtils;

public final class AudioPlayerFactory {

    public final AudioPlayer create() {
        if (ResourceUtils.isSupported()) {
            return new RingtonePlayer2();
        } else {
            return new MediaRingtonePlayer();
        }
    }

    public final static AudioPlayerFactory instance;

    private AudioPlayerFactory() {
    }

    static {
        AudioPlayerFactory audioplayerfactory;

        audioplayerfactory = new AudioPlayerFactory();
        instance = audioplayerfactory;
    }
}
