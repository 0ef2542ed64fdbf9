package app.playback.util

import android.content.Context
import android.media.MediaPlayer

/**
 * Loops one sleep sound (a raw resource id) and tells its owner when the playing state changes.
 */
class SleepSoundMediaPlayer(private val context: Context, private val onStateChanged: () -> Unit) {
    private var player: MediaPlayer? = null

    fun load(soundResId: Int) {
        release()
        player = MediaPlayer.create(context, soundResId)?.apply { isLooping = true }
    }

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun play() {
        player?.start()
        onStateChanged()
    }

    fun pause() {
        player?.pause()
        onStateChanged()
    }

    fun stop() {
        player?.stop()
        onStateChanged()
    }

    fun release() {
        player?.release()
        player = null
        onStateChanged()
    }
}
