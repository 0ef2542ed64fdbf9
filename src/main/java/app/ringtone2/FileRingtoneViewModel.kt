/*
 * Loads the stored ringtone entries from a ringtone DAO and exposes them as media items through a
 * state flow. loadRingtones launches in the view-model scope and does the database read on the IO
 * dispatcher. It then publishes either the list, or null when loading failed. refreshRingtones
 * drops the cached DAO first, so the next load gets a new one from the app's lazy database. A
 * private loading flag is set around each load.
 */
package app.ringtone2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.media.UriMediaItem
import app.ringtone4.RingtoneDao
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for FilesRingtonePicker that handles loading ringtone files
 * with lazy DAO initialization.
 */
class FileRingtoneViewModel : ViewModel() {
    /**
     * The cached DAO is volatile so that a value set on an IO thread, or cleared by
     * refreshRingtones, is seen by other threads.
     */
    @Volatile
    private var dao: RingtoneDao? = null
    
    // Separate StateFlows for different concerns
    private val _ringtones = MutableStateFlow<List<UriMediaItem>?>(null)
    /**
     * This is null both before the first load and after a failed one, so observers cannot tell
     * these apart from the value alone. An empty list means no stored ringtones.
     */
    val ringtonesFlow: StateFlow<List<UriMediaItem>?> = _ringtones.asStateFlow()
    
    private val _isLoading = MutableStateFlow(false)
    private val isLoadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Loads the stored ringtone files. The DAO is only obtained from the database
     * provider on first use and cached afterwards.
     */
    private suspend fun loadRingtonesOnIo(context: Context): List<UriMediaItem>? {
        return withContext(Dispatchers.IO) {
            val ringtoneList = ArrayList<UriMediaItem>()
            val app = App.get(context)
            // Any exception while getting the DAO or reading rows yields null rather than a
            // partial list.
            try {
                // Reuse the cached DAO, otherwise obtain a new one and cache it
                val cachedDao = dao
                if (cachedDao != null) {
                    Logger.log("FilesRingtonePickerViewModel: Using cached DAO")
                    val ringtones = cachedDao.all
                    Logger.log("FilesRingtonePickerViewModel: Loaded ${ringtones.size} ringtones from cached DAO")

                    for (ringtone in ringtones) {
                        ringtoneList.add(UriMediaItem(context, Uri.parse(ringtone.uri)))
                    }
                } else {
                    Logger.log("FilesRingtonePickerViewModel: Initializing new DAO")
                    val newDao = app.lazyDatabase.getRingtoneUriDao()
                    // The DAO is cached before the read, so it stays cached even if the read below
                    // throws.
                    dao = newDao

                    val ringtones = newDao.all
                    Logger.log("FilesRingtonePickerViewModel: Loaded ${ringtones.size} ringtones from new DAO")

                    for (ringtone in ringtones) {
                        ringtoneList.add(UriMediaItem(context, Uri.parse(ringtone.uri)))
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, "Error loading ringtones from lazy database")
                return@withContext null
            }
            Logger.log("FilesRingtonePickerViewModel: Returning ${ringtoneList.size} ringtones")
            ringtoneList
        }
    }

    fun loadRingtones(context: Context) {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                val result = withContext(Dispatchers.IO) { loadRingtonesOnIo(context) }
                Logger.log("FilesRingtonePickerViewModel: Setting ringtones StateFlow with ${result?.size ?: 0} items")
                // The result is published before the null check, so a failed load still replaces
                // any earlier list with null.
                _ringtones.value = result
                
                // Validation
                if (result == null) {
                    val error = NullPointerException("ringtoneList is null")
                    Logger.error(error, "Ringtone list validation error")
                } else {
                    Logger.log("FilesRingtonePickerViewModel: Ringtone list updated successfully")
                }
            } catch (e: Exception) {
                Logger.error(e, "Error loading file ringtones")
                _ringtones.value = null
            } finally {
                // Cleared in finally so that the flag drops even when the load throws or the
                // coroutine is cancelled.
                _isLoading.value = false
            }
        }
    }

    /**
     * Clears the cached DAO and reloads the ringtone list.
     */
    fun refreshRingtones(context: Context) {
        Logger.log("FilesRingtonePickerViewModel: Refreshing ringtones...")
        // Clear DAO so that a new one is obtained on the next load
        dao = null
        loadRingtones(context)
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom lets this factory serve a request for this class or any of its
            // supertypes, such as ViewModel itself.
            if (modelClass.isAssignableFrom(FileRingtoneViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return FileRingtoneViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
