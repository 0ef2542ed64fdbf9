package contracts

/**
 * Marks a screen that knows about the tutorial (shows or finishes it).
 */
interface TutorialAware
