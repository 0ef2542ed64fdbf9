package app.media

/** The style a Wakey ringtone belongs to. */
enum class MediaStyle { Anime, Cartoon, Metal }
