/*
 * Adapts MediaPlayer error callbacks: it keeps the owning MediaRingtonePlayer and a Context,
 * passes both with the failing MediaPlayer and its what and extra codes to
 * PrepareMediaPlayerCoroutine.onError, and returns that boolean.
 */
package app.ringtone3;

import android.content.Context;
import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final MediaRingtonePlayer owner;
    public final Context context;

    public PlayerErrorListener(MediaRingtonePlayer mediaRingtonePlayer, Context context) {
        this.owner = mediaRingtonePlayer;
        this.context = context;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        return PrepareMediaPlayerCoroutine.onError(owner, context, mediaPlayer, what, extra);
    }
}
