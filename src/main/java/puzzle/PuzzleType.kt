package puzzle

/**
 * The wake-up puzzle of an alarm; serialNumber is the value stored in the alarms table's puzzleType column.
 */
enum class PuzzleType(val serialNumber: String) {
    None("none"),
    Math("math"),
    Tap("tap"),
    Barcode("barcode"),
    Typing("typing"),
}
