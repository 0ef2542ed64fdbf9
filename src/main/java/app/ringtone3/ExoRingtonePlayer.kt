/*
 * Plays an alarm ringtone through an ExoPlayer that loops the URI from silence and lets callers
 * raise its volume over a fade window. play builds and prepares the player on the main thread,
 * then suspends until a one-shot listener reports ready, ended, idle or an error. Only the ready
 * state starts playback and sets fadeEndTime. increaseVolume is called repeatedly after that and
 * returns true while the fade is still running. release stops and drops the player and clears both
 * fade fields, after which isReleased reports true.
 */
package app.ringtone3

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.logging.Logger
import app.time.TimeUtils
import app.util.AlarmVolume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExoRingtonePlayer : AudioPlayer {
    private var exoPlayer: ExoPlayer? = null

    /**
     * Reports released whenever the player is absent or not currently playing, so a prepared but
     * paused player also counts as released.
     */
    override fun isReleased(): Boolean =
        !(exoPlayer?.isPlaying ?: false)

    /**
     * Fade length in the units TimeUtils.now() returns; zero when no fade is running.
     */
    private var fadeDuration: Long = 0
    /**
     * Absolute time at which the volume should reach full; reset to zero whenever the fade ends or
     * the player stops.
     */
    private var fadeEndTime: Long = 0

    override suspend fun play(context: Context, uri: Uri, fadeDuration: Long): Boolean {
        Logger.d("Attempting to play ringtone (ExoPlayer): $uri")

        this.fadeDuration = fadeDuration

        Logger.i("Play ringtone via ExoPlayer.")
        // Frees any player left from an earlier call before a new one is built.
        exoPlayer?.release()

        return withContext(Dispatchers.IO) {
            try {
                // Settled once by whichever listener branch fires first; later complete calls on
                // an already completed deferred are ignored.
                val playbackPromise = CompletableDeferred<Boolean>()

                // The player is built on the main thread, so listener callbacks arrive on the main
                // looper. ExoPlayer handles audio focus only for USAGE_MEDIA and USAGE_GAME and
                // rejects true for USAGE_ALARM, so false is passed.
                withContext(Dispatchers.Main) {
                    ExoPlayer.Builder(context).build().also { player ->
                        player.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(C.USAGE_ALARM)
                                .setContentType(C.AUDIO_CONTENT_TYPE_SONIFICATION)
                                .build(),
                            false
                        )
                    }.also { player ->
                    player.setMediaItem(MediaItem.fromUri(uri))
                    player.repeatMode = Player.REPEAT_MODE_ALL
                    // Starts silent so increaseVolume can raise the level from zero.
                    player.volume = 0f
                    player.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when (playbackState) {
                                Player.STATE_READY -> {
                                    player.playWhenReady = true
                                    // The fade window starts at readiness, not at the play call;
                                    // for example, fadeDuration 30000 with now() at 1000 gives
                                    // fadeEndTime 31000.
                                    fadeEndTime = TimeUtils.now() + this@ExoRingtonePlayer.fadeDuration
                                    Logger.d("ExoPlayer started playback.")
                                    playbackPromise.complete(true)
                                    // The listener removes itself so later state changes from the
                                    // looping player never reach the settled promise.
                                    player.removeListener(this)
                                }

                                // Ending or going idle before ready means preparation did not lead
                                // to playback, so play reports false.
                                Player.STATE_ENDED, Player.STATE_IDLE -> {
                                    playbackPromise.complete(false)
                                    player.removeListener(this)
                                }
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            Logger.e(error, "ExoPlayer failed to prepare/play.")
                            playbackPromise.complete(false)
                            player.removeListener(this)
                        }
                    })
                    // Stored before prepare so that release can stop this player even while play
                    // is still waiting.
                    exoPlayer = player
                    player.prepare()
                    }
                }

                playbackPromise.await()

            } catch (e: Exception) {
                // Exceptions from building or preparing on the main thread propagate out of the
                // inner withContext and become a false result.
                Logger.e(e, "Failed to create/prepare ExoPlayer")
                false
            }
        }
    }

    override fun getState(): PlaybackType = PlaybackType.ExoPlayer

    override fun setVolume(volume: Float) {
        exoPlayer?.let {
            // Requests made while nothing is playing are dropped, not stored for later.
            if (it.isPlaying) it.volume = volume
        }
    }

    /**
     * Returns true while the fade continues; returns false once it is complete or nothing is
     * playing, and each false path resets both fade fields.
     */
    override fun increaseVolume(context: Context): Boolean {
        exoPlayer?.let { player ->
            if (player.isPlaying) {
                val currentTime = TimeUtils.now()

                // With fadeEndTime at zero, after a finished fade or a zero duration set at time
                // zero, any positive now() takes this branch and jumps straight to full volume.
                if (currentTime > fadeEndTime) {
                    fadeDuration = 0
                    fadeEndTime = 0
                    player.volume = 1f
                    Logger.d("increaseVolume: Crescendo complete, volume set to max.")
                    return false
                }

                // Computes the level for this point of the fade from the current time, the end
                // time and the total duration.
                val newVolume =
                    AlarmVolume.volumeScalar(
                        currentTime = currentTime,
                        fadeEndTime = fadeEndTime,
                        fadeDuration = fadeDuration
                    )

                player.volume = newVolume
                return true
            } else {
                fadeDuration = 0
                fadeEndTime = 0
                Logger.d("increaseVolume: ExoPlayer is not playing.")
                return false
            }
        } ?: run {
            fadeDuration = 0
            fadeEndTime = 0
            Logger.d("increaseVolume: ExoPlayer is not playing.")
            return false
        }
    }

    override fun release(context: Context) {
        Logger.i("Stop ringtone via ExoPlayer.")
        Logger.d("Stopping ExoPlayer playback.")

        fadeDuration = 0
        fadeEndTime = 0

        // Playback is stopped before the player's resources are freed.
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Delegates to PlaybackChecks, passing this player.
     */
    override fun isPlaying(): Boolean = PlaybackChecks.isNotReleased(this)
}
