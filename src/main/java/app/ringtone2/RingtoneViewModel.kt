/*
 * Builds the list of alarm sounds on the device and publishes it together with a load state.
 * loadRingtones switches to IO, where fetchRingtonesOnIo puts the system default alarm URI first
 * and then appends each alarm ringtone from RingtoneManager's cursor. A null result becomes Error.
 * Otherwise the list is published before the state moves to Empty or Loaded.
 */
package app.ringtone2

import android.content.Context
import android.database.Cursor
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.media.DeviceMediaItem
import app.ringtones.RingtoneHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RingtoneViewModel : ViewModel() {
    
    /**
     * Starts as Loading, so observers see Loading before the first call to loadRingtones.
     */
    private val _state = MutableStateFlow<RingtoneState>(RingtoneState.Loading)
    val stateFlow: StateFlow<RingtoneState> = _state.asStateFlow()

    /**
     * Left unchanged when a load fails, so an earlier list stays visible alongside an Error state.
     */
    private val _ringtones = MutableStateFlow<List<DeviceMediaItem>>(emptyList())
    val ringtonesFlow: StateFlow<List<DeviceMediaItem>> = _ringtones.asStateFlow()

    private suspend fun fetchRingtonesOnIo(context: Context): List<DeviceMediaItem>? =
        withContext(Dispatchers.IO) {
            val newRingtones = arrayListOf<DeviceMediaItem>()

            val defaultRingtoneUri: Uri = Settings.System.DEFAULT_ALARM_ALERT_URI
            val titleFallbackDefault = RingtoneHelper.getRingtoneTitle(context, defaultRingtoneUri)
            // The default entry is added before the cursor is read, so a successful result always
            // holds at least one item.
            newRingtones.add(DeviceMediaItem(defaultRingtoneUri, titleFallbackDefault))

            val ringtoneManager = RingtoneManager(context)
            ringtoneManager.setType(RingtoneManager.TYPE_ALARM)
            var openedCursor: Cursor? = null

            try {
                val cursor = ringtoneManager.cursor
                // Kept in a variable declared before the try so that finally can close the cursor
                // on every path, including the early null return.
                openedCursor = cursor

                if (cursor.isClosed) {
                    Logger.report(IllegalStateException("Ringtones cursor was somehow closed, not by Wakey though."))
                    return@withContext null
                }

                // getRingtoneUri takes the cursor's current row position, so it reads the row that
                // moveToNext just reached. Rows with no URI are skipped.
                while (!cursor.isAfterLast && cursor.moveToNext()) {
                    val position = cursor.position
                    val uri = ringtoneManager.getRingtoneUri(position)
                    if (uri != null) {
                        val title = RingtoneHelper.getRingtoneTitle(context, uri)
                        newRingtones.add(DeviceMediaItem(uri, title))
                    }
                }

                newRingtones
            } catch (ex: Exception) {
                Logger.report(
                    IllegalStateException(
                        "Error occurred while loading ringtones cursor",
                        ex
                    )
                )
                // Any failure, including one from a title lookup, discards the whole list, the
                // default entry too.
                null
            } finally {
                openedCursor?.close()
            }
        }

    fun loadRingtones(context: Context) {
        viewModelScope.launch {
            _state.value = RingtoneState.Loading
            try {
                val result = withContext(Dispatchers.IO) { fetchRingtonesOnIo(context) }
                if (result == null) {
                    _state.value = RingtoneState.Error("Failed to load ringtones")
                } else {
                    _ringtones.value = result
                    _state.value = if (result.isEmpty()) {
                        RingtoneState.Empty
                    } else {
                        RingtoneState.Loaded
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "Error in device ringtone picker")
                // Exceptions not caught inside the fetch end here, and the message falls back when
                // the exception has none.
                _state.value = RingtoneState.Error(e.message ?: "Unknown error occurred")
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(RingtoneViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RingtoneViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
