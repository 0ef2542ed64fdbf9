package app.personality

import android.content.Context
import app.logging.Logger
import app.preferences.AsyncPreferenceStore
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Looks up personality responses for playback and exposes playback state as flows.
 */
class PersonalityAudioManager(
    private val preferences: AsyncPreferenceStore,
    private val gson: Gson,
    private val responseProvider: ResponseProvider
) {
    // The currently playing response (null = idle)
    private val _currentResponse = MutableStateFlow<PersonalityResponse?>(null)

    /**
     * Current playing personality response, or null if idle.
     */
    val currentResponse: StateFlow<PersonalityResponse?> = _currentResponse

    // Whether a response is currently playing
    private val _isPlaying = MutableStateFlow(false)
    /**
     * Read-only view. Only this class changes the playing state.
     */
    val isPlaying: StateFlow<Boolean> = _isPlaying

    /**
     * Looks up the response for this personality and action. The return value reports whether
     * playback began.
     */
    fun play(
        context: Context,
        personalityType: PersonalityType,
        action: ResponseAction,
        volume: Float? = null,
        interrupt: Boolean = true,
        onComplete: (() -> Unit)? = null
    ): Boolean {
        // Logged before the lookup, so every request appears in the log, even one that finds
        // nothing.
        Logger.info("Playing personality response: personality=$personalityType, action=$action")

        responseProvider.getResponse(personalityType, action)
        Logger.warn("No responses found for personality=$personalityType, action=$action")
        return false
    }

    companion object
}
