/*
 * Counterpart of PlaybackLambda for the second player: each invoke returns
 * SleepSoundMediaPlayer.getSecondPlayer for the bound SleepSoundMediaPlayer.
 */
package app.playback.util;

public final class PlaybackLambdaSecond implements kotlin.jvm.functions.Function0 {
    public final SleepSoundMediaPlayer mediaPlayer;

    public PlaybackLambdaSecond(SleepSoundMediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public final Object invoke() {
        return SleepSoundMediaPlayer.getSecondPlayer(mediaPlayer);
    }
}
