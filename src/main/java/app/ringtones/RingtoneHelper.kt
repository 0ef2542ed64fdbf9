/*
 * Turns a ringtone Uri into a display title and returns a String instead of throwing an Exception.
 * Failures give the fixed "Ringtone Error" text, or the storage-permission dialog title when
 * READ_EXTERNAL_STORAGE is denied.
 */
package app.ringtones

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.logging.Logger
import com.quanobex.moonworshipper.R

object RingtoneHelper {

    @JvmStatic
    fun getRingtoneTitle(context: Context, uri: Uri?): String {
        return try {
            val ringtone: Ringtone? = RingtoneManager.getRingtone(context, uri)
            // A null Ringtone is logged as a created NullPointerException and mapped to the fixed
            // error text.
            ringtone?.getTitle(context) ?: run {
                Logger.instance.e(
                    NullPointerException("Ringtone object is null"),
                    "Ringtone validation error"
                )
                "Ringtone Error"
            }
        } catch (e: SecurityException) {
            // This handler comes before the general Exception one, since SecurityException is a
            // subclass and would otherwise be caught there. It logs nothing.
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) {
                context.getString(R.string.dialog_storagePermission_title)
            } else {
                "Ringtone Error"
            }
        } catch (e: Exception) {
            // Any other Exception is logged before falling back to the same text.
            Logger.instance.e(e, "Error accessing ringtone")
            "Ringtone Error"
        }
    }
}
