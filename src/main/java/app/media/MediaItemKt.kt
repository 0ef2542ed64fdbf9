/*
 * Orders any two Ringtone2 values by their Uri, using Uri's own comparison.
 */
package app.media

internal fun Ringtone2.compareByUri(other: Ringtone2): Int {
    return uri
        .compareTo(other.uri)
}
