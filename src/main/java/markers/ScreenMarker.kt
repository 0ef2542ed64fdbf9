package markers

/** Marks an activity as a full app screen (the ringtone picker implements it). */
interface ScreenMarker
