/*
 * Tracks which ringtone the picker has selected and which one is being previewed, exposing both as
 * state flows, and passes preview start and stop to RingtonePreviewPlayer. init must be called
 * first to store a context; until then, toggling and clearing a preview do nothing. Selecting can
 * also toggle the preview, and clearing the selection also stops it. A shared flow with replay
 * signals that a ringtone was added, and a nested factory creates instances.
 */
package app.ringtone2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.media.Ringtone2
import app.ringtones.RingtonePreviewPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RingtonePickerViewModel : ViewModel() {
    
    /**
     * Selection and preview are independent: a ringtone can be selected without playing, and
     * stopping the preview keeps the selection.
     */
    private val selectedRingtone = MutableStateFlow<Ringtone2?>(null)
    val selectedRingtoneFlow: StateFlow<Ringtone2?> = selectedRingtone.asStateFlow()
    
    private val activeRingtone = MutableStateFlow<Ringtone2?>(null)
    val activeRingtoneFlow: StateFlow<Ringtone2?> = activeRingtone.asStateFlow()
    
    /**
     * With replay = 1, a collector that subscribes after an emit still receives the latest event,
     * so one add can be seen by several later collectors.
     */
    private val ringtoneAddedEvents = MutableSharedFlow<Unit>(replay = 1)
    val ringtoneAddedFlow: SharedFlow<Unit> = ringtoneAddedEvents.asSharedFlow()
    
    /**
     * Null until init runs; every preview call reads it at launch time.
     */
    private var appContext: Context? = null
    
    fun selectRingtone(ringtone: Ringtone2, playRingtone: Boolean) {
        selectedRingtone.value = ringtone
        if (playRingtone) {
            toggleActiveRingtone(ringtone)
        }
    }
    
    fun notifyRingtoneAdded() {
        Logger.log("RingtonePickerViewModel: Notifying ringtone added event")
        viewModelScope.launch {
            ringtoneAddedEvents.emit(Unit)
            Logger.log("RingtonePickerViewModel: Ringtone added event emitted")
        }
    }
    
    fun toggleActiveRingtone(ringtone: Ringtone2) {
        viewModelScope.launch {
            // Without a context nothing plays and the active ringtone is left unchanged.
            val context = appContext ?: return@launch
            
            // compareTo returning 0 counts as the same ringtone: tapping the one already playing
            // stops it, and tapping another stops the current preview before playing the new one.
            if (activeRingtone.value?.compareTo(ringtone) == 0) {
                RingtonePreviewPlayer.stop(context)
                activeRingtone.value = null
            } else {
                if (activeRingtone.value != null) {
                    RingtonePreviewPlayer.stop(context)
                }
                RingtonePreviewPlayer.play(context, ringtone.uri)
                // Set only after the play call returns, so the flow reflects what was asked to
                // play.
                activeRingtone.value = ringtone
            }
        }
    }
    
    fun clearActiveRingtone() {
        viewModelScope.launch {
            // The active check comes first, so with nothing playing this does nothing even when no
            // context is set.
            if (activeRingtone.value != null) {
                val context = appContext ?: return@launch
                RingtonePreviewPlayer.stop(context)
                activeRingtone.value = null
            }
        }
    }
    
    fun clearSelection() {
        selectedRingtone.value = null
        clearActiveRingtone()
    }
    
    /**
     * Keeps the application context rather than the given one, so the view model does not hold an
     * Activity past its lifetime.
     */
    fun init(context: Context) {
        appContext = context.applicationContext
    }
    
    override fun onCleared() {
        super.onCleared()
        // Clean up when ViewModel is cleared
        val context = appContext ?: return
        if (activeRingtone.value != null) {
            // viewModelScope is already cancelled when onCleared runs, so the stop is launched in
            // a new main-immediate scope, which runs at once when called on the main thread.
            CoroutineScope(Dispatchers.Main.immediate).launch {
                RingtonePreviewPlayer.stop(context)
                activeRingtone.value = null
            }
        }
    }
    
    class RingtonePickerViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Same rule as the list factory: this class or a supertype is created, and anything
            // else throws.
            if (modelClass.isAssignableFrom(RingtonePickerViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return RingtonePickerViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
