/*
 * Forwards every ValueAnimator update to SleepSoundMediaPlayer.setVolume$lambda$4 together with
 * the two ExoPlayer instances captured at construction. The players stay fixed for the listener's
 * life, while the animator is passed in fresh on each update so the static method can read its
 * current state.
 */
package app.playback.util;

import android.animation.ValueAnimator;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExoPlayer player;
    public final ExoPlayer secondPlayer;

    public PlayerAnimatorUpdateListener(ExoPlayer player, ExoPlayer secondPlayer) {
        this.player = player;
        this.secondPlayer = secondPlayer;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SleepSoundMediaPlayer.setVolume$lambda$4(player, secondPlayer, valueAnimator);
    }
}
