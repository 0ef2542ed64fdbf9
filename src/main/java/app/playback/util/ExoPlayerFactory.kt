package app.playback.util

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import logging.Logger

/**
 * Factory for creating ExoPlayer instances with standard configuration
 */
object ExoPlayerFactory {
    
    /**
     * Create a new ExoPlayer instance with the specified resource and configure it
     * 
     * @param context Android context
     * @param rawResId Resource ID of the audio file to play
     * @param onAnyPlayerStateChanged Callback function to notify when player state changes
     * @return Configured ExoPlayer instance
     */
    fun createPlayer(context: Context, rawResId: Int, onAnyPlayerStateChanged: () -> Unit): ExoPlayer {
        // The application context keeps the player from holding on to a shorter-lived Activity or
        // Service context.
        val player = ExoPlayer.Builder(context.applicationContext)
            .build()

        val mediaItem = MediaItem.fromUri(createRawResourceUri(context, rawResId))

        // The listener is added before prepare() so that the state changes caused by preparing
        // reach the callback.
        player.addListener(PlayerEventListener(onAnyPlayerStateChanged))

        player.setMediaItem(mediaItem)
        // prepare() only starts loading. Playback waits until the caller calls play() or sets
        // playWhenReady.
        player.prepare()
        
        return player
    }
    
    private fun createRawResourceUri(context: Context, rawResId: Int): String {
        return "android.resource://${context.packageName}/$rawResId"
    }
    
    /**
     * Listener implementation for ExoPlayer events
     */
    private class PlayerEventListener(
        private val onAnyPlayerStateChanged: () -> Unit
    ) : Player.Listener {

        /**
         * Every state change triggers the same callback, and the new state is not passed on.
         */
        override fun onPlaybackStateChanged(state: Int) {
            onAnyPlayerStateChanged()
        }

        override fun onPlayerError(error: PlaybackException) {
            Logger.error(error, "Error in ExoPlayer")
        }
    }
}
