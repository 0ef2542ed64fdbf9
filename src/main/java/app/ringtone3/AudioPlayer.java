package app.ringtone3;

import android.content.Context;
import android.net.Uri;

import kotlin.coroutines.Continuation;

/**
 * Contract of every player that AudioPlayerFactory returns.
 */
public abstract interface AudioPlayer {

    /**
     * Play audio from a URI.
     *
     * @param context           Android context
     * @param uri               The URI of the audio
     * @param continuation      Coroutine continuation param
     */
    public abstract Object play(Context context, Uri uri, long loopIterations, Continuation continuation);

    public abstract void setVolume(float volume);

    public abstract boolean increaseVolume(Context context);

    public abstract PlaybackType getState();

    public abstract boolean isPlaying();

    /**
     * PlaybackChecks.isNotReleased is the negation of this.
     */
    public abstract boolean isReleased();

    public abstract void release(Context context);
}
