/*
 * Reports whether a ringtone URI can be queried through a content resolver.
 */
package app.ui2

import android.content.ContentResolver
import android.net.Uri

object RingtoneExistenceChecker {
    @JvmStatic
    fun ringtoneExists(contentResolver: ContentResolver, ringtoneUri: Uri): Boolean {
        try {
            val cursor = contentResolver.query(ringtoneUri, null, null, null, null)
            val exists = cursor != null
            cursor?.close()
            return exists
        } catch (e: SecurityException) {
            // A URI the app is not allowed to read counts as missing.
            return false
        }
    }
}
