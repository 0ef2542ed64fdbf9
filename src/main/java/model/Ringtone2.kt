package model

/**
 * A row of ringtoneFiles: the uri of a ringtone file the user picked.
 */
class Ringtone2 {
    var id: Int = 0
    var uri: String? = null
}
