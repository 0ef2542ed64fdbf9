/*
 * Mutable ringtone picker state, kept in a ViewModel so it outlives configuration changes;
 * pickerResultCode starts at -1.
 */
package app.alarm8

import android.net.Uri
import androidx.lifecycle.ViewModel

class RingtonePickerViewModel : ViewModel() {
  var ringtonePlaying = false
  var ringtoneChosen = false
  var ringtoneUri: Uri? = null
  var ringtoneTitle: String? = null
  var pickerResultCode = -1
}
