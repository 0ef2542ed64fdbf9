/*
 * Loads the ringtone list off the main thread and publishes it through a read-only state flow,
 * where null means not yet loaded, a failed load or a null catalog result. A loading flag is set
 * true while each load runs and is reset in a finally block. A nested factory builds the view
 * model for a ViewModelProvider.
 */
package app.ringtone2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.media.Ringtone2
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RingtoneListViewModel : ViewModel() {
    
    /**
     * Stays null until the first load finishes, and is set back to null after an exception or a
     * null catalog result.
     */
    private val ringtones = MutableStateFlow<List<Ringtone2>?>(null)
    val ringtonesFlow: StateFlow<List<Ringtone2>?> = ringtones.asStateFlow()
    
    private val isLoading = MutableStateFlow(false)
    private val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()
    
    fun loadRingtones(context: Context) {
        viewModelScope.launch {
            isLoading.value = true
            
            try {
                // The catalog call runs on the IO dispatcher, and the result is assigned back on
                // the view model scope's main dispatcher.
                val ringtoneList = withContext(Dispatchers.IO) {
                    App.get(context).ringtoneCatalog.getRingtones()
                }
                
                ringtones.value = ringtoneList
                // A null result is stored as-is and logged rather than thrown, so the flow ends up
                // null just as it does after an exception.
                if (ringtoneList == null) {
                    Logger.logError(NullPointerException("ringtoneList is null"), 
                        "Ringtone list validation error")
                }
            } catch (e: Exception) {
                Logger.logError(e, "Error loading Wakey ringtones")
                ringtones.value = null
            } finally {
                // Runs on success, on failure and on cancellation, so the flag cannot stay true
                // after a load ends.
                isLoading.value = false
            }
        }
    }
    
    /**
     * Each call launches a separate load without cancelling earlier ones, so with overlapping
     * loads the one that finishes last sets the list.
     */
    fun reloadRingtones(context: Context) {
        loadRingtones(context)
    }
    
    class RingtoneListViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any of its supertypes; any other requested
            // class falls through to the exception.
            if (modelClass.isAssignableFrom(RingtoneListViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RingtoneListViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
