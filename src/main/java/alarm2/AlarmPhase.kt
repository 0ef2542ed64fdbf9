package alarm2

/** Where the ringing screen is: first ring, after a snooze, or after the dismiss; each has its own ad slot. */
enum class AlarmPhase { Initial, PostSnooze, PostDismiss }
