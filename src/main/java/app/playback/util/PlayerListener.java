package app.playback.util;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Waits for playback state 3 on one player, then reads its duration and, if asked, reports it
 * through mediaPlayer.
 */
public final class PlayerListener implements Player.Listener {
    final SleepSoundMediaPlayer.DurationCallback callback;
    final ExoPlayer player;
    final SleepSoundMediaPlayer mediaPlayer;
    final boolean waitForDuration;

    /**
     * callback is used only when waitForDuration is true. Otherwise it is stored but never read.
     */
    PlayerListener(ExoPlayer player, boolean waitForDuration, SleepSoundMediaPlayer mediaPlayer, SleepSoundMediaPlayer.DurationCallback durationCallback) {
        this.player = player;
        this.waitForDuration = waitForDuration;
        this.mediaPlayer = mediaPlayer;
        this.callback = durationCallback;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only state 3 does anything.
        if (playbackState == 3) {
            // Removes itself from the player before the duration is read.
            this.player.removeListener(this);
            // Read unchecked. ExoPlayer returns C.TIME_UNSET while the duration is unknown, and
            // that value would reach onDurationKnown as is.
            long duration = this.player.getDuration();
            // When false, reaching state 3 still removes the listener, but the callback is never
            // notified.
            if (this.waitForDuration) {
                SleepSoundMediaPlayer.onDurationKnown(this.mediaPlayer, duration, this.callback);
            }
        }
    }
}
