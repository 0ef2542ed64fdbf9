package alarm

/**
 * The challenge set-up sheet the alarm screen shows (math, tap, barcode, typing, captcha).
 */
interface AlarmChallenge
