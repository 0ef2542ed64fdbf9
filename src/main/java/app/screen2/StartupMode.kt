package app.screen2

/**
 * Which startup task set the app up: the normal one, the one for a locked device after a reboot,
 * or the Firebase-only one.
 */
enum class StartupMode { Default, DirectBoot, Firebase }
