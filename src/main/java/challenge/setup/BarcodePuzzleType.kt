package challenge.setup

/**
 * The barcode sheet's choices: BARCODE any barcode stops the alarm, CHALLENGE only the one scanned
 * now, REMOVE drops the barcode puzzle (AlarmViewModel.triggerAlarmType).
 */
enum class BarcodePuzzleType { BARCODE, CHALLENGE, REMOVE }
