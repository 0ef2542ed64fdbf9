package app.media

import android.net.Uri

/**
 * A sound the user can pick as an alarm ringtone.
 */
interface Ringtone2 : Comparable<Ringtone2> {
    val uri: Uri
    val title: String

    /** Where the sound comes from: "wakey", "device", ... */
    val type: String
}
