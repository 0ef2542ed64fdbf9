/*
 * Reports true for a player whose isReleased() is false; a null player throws.
 */
package app.ringtone3;

public abstract class PlaybackChecks {

    public static final boolean isNotReleased(AudioPlayer player) {
        return !player.isReleased();
    }
}
