package com.quanobex.moonworshipper.common.exceptions

// Thrown when even the fallback ringtone cannot be played, so no sound will play
class AlarmSoundNotPlayingException(t: Throwable) : Exception("Failed to play fallback ringtone. Not playing anything", t)
