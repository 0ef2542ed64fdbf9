package contracts

/**
 * Marks the screen that hosts the alarm time picker.
 */
interface TimePickerHost
