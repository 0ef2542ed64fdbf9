/*
 * Handles the ringtone picker's result intent. It saves the chosen ringtone to the alarm when the
 * URI can be read. Otherwise it keeps the pick in the view model and asks for storage permission.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.alarm8.RingtonePickerViewModel
import com.quanobex.moonworshipper.ui.dialogs.StoragePermissionDialogActivity
import com.quanobex.moonworshipper.ui.ringtones.RingtonePickerActivity

object RingtonePickResultHandler {
    fun handleRingtoneResult(activity: FragmentActivity, instanceModel: RingtonePickerViewModel, intent: Intent?) {
        if (intent == null) return

        val ringtoneUri = intent.getParcelableExtra<Uri>(RingtonePickerActivity.EXTRA_URI)
        // The type extra is required, and a missing one throws.
        val type = intent.getStringExtra(RingtonePickerActivity.EXTRA_TYPE)!!

        // The "wakey" type skips the existence check, but it still needs a non-null URI.
        if (type.contentEquals("wakey")) {
            RingtoneSaver.saveAlarmRingtone(activity, instanceModel.pickerResultCode, ringtoneUri!!, type)
            return
        }

        if (ringtoneUri == null) {
            throw NullPointerException("ringtoneUri is null")
        } else {

            val ringtoneExists = RingtoneExistenceChecker.ringtoneExists(activity.contentResolver, ringtoneUri)
            if (ringtoneExists)
                return RingtoneSaver.saveAlarmRingtone(activity, instanceModel.pickerResultCode, ringtoneUri, type)

            // The ringtone can't be read, so ask for the storage permission
            instanceModel.ringtoneTitle = type
            // The pick is kept on the view model because the dialog's result, under request code
            // 513, arrives in a later callback.
            instanceModel.ringtoneUri = ringtoneUri
            activity.startActivityForResult(
                StoragePermissionDialogActivity.createIntent(activity),
                513
            )
        }

    }
}
