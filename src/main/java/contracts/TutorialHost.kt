package contracts

/**
 * Marks the screen that hosts the alarm tutorial.
 */
interface TutorialHost
