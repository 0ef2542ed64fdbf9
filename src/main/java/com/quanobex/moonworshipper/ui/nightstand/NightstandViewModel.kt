/*
 * Keeps the nightstand screen's fixed catalog of sounds, grouped into categories, along with the
 * current sound choice and a playing flag, both exposed as read-only StateFlows. The initial
 * choice comes from the stored preference. selectSound updates the flow and stores the new
 * resource id.
 */
package com.quanobex.moonworshipper.ui.nightstand

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import app.util.requireApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.quanobex.moonworshipper.ui.nightstand.SoundCategory
import com.quanobex.moonworshipper.ui.nightstand.SoundOption

class NightstandViewModel(private val prefs: AppStatePreferences) : ViewModel() {

    val categories = listOf(
        SoundCategory(
            name = "Space Ambient",
            iconRes = R.drawable.clear_night_24px,
            options = listOf(
                SoundOption("Interstellar Wind", R.raw.ringtone_interstellar_wind),
                SoundOption("Interstellar Wind II", R.raw.ringtone_interstellar_wind_ii),
            )
        ),
        SoundCategory(
            name = "Nature Sounds",
            iconRes = R.drawable.nature_24px,
            options = listOf(
                SoundOption("Forest Sounds", R.raw.sleep_sound_forest),
                SoundOption("Crickets", R.raw.sleep_sound_crickets),
                SoundOption("Thunderstorm", R.raw.sleep_sound_thunderstorm),
                SoundOption("Rain on Water", R.raw.sleep_sound_rain_on_water),
            )
        ),
        SoundCategory(
            name = "White Noise",
            iconRes = R.drawable.white_noise_24px,
            options = listOf(
                SoundOption("White Noise", R.raw.sleep_sound_white_noise),
            )
        ),
    )

    /**
     * This must stay below categories: property initializers run in order, and findSavedSound
     * reads categories during construction.
     */
    private val selectedSound = MutableStateFlow(findSavedSound())
    private val playing = MutableStateFlow(false)

    // The sound whose resource id matches the saved preference, or null if none does
    private fun findSavedSound(): SoundOption? {
        // Searches all categories' options in order. If two options share an id, the first one
        // wins. A saved id that matches no option gives null.
        return categories.flatMap { it.options }.firstOrNull { it.resId == prefs.soundPickerOption }
    }

    fun getSelectedSound(): StateFlow<SoundOption?> = selectedSound
    fun getPlaying(): StateFlow<Boolean> = playing

    /**
     * Only the flag changes here; this class starts no audio itself.
     */
    fun startPlaying() { playing.value = true }
    fun stopPlaying() { playing.value = false }

    fun selectSound(context: Context, soundOption: SoundOption) {
        selectedSound.value = soundOption
        // The id is written through the app's wakeySimplePrefs, not through the prefs given to the
        // constructor.
        context.requireApp().wakeySimplePrefs.soundPickerOption = soundOption.resId
    }

    /**
     * Ignores modelClass and always builds a NightstandViewModel, so it must only be used to
     * request that type.
     */
    class Factory(private val prefs: AppStatePreferences) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NightstandViewModel(prefs) as T
    }
}
