package app.ringtone3

/**
 * Which ringtone a playback attempt uses (the chosen one or the alarm-expire fallback), and which
 * kind of player a delegate is.
 */
enum class PlaybackType { Selected, Fallback, ExoPlayer, MediaPlayer, Ringtone }
