/*
 * Function0 bound to one SleepSoundMediaPlayer whose invoke returns
 * SleepSoundMediaPlayer.getPlayer for it, so that lookup runs only when invoked.
 */
package app.playback.util;

public final class PlaybackLambda implements kotlin.jvm.functions.Function0 {
    public final SleepSoundMediaPlayer mediaPlayer;

    public PlaybackLambda(SleepSoundMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final Object invoke() {
        return SleepSoundMediaPlayer.getPlayer(mediaPlayer);
    }
}
