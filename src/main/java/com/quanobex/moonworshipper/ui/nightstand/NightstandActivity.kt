/*
 * Bedside screen that ticks a clock every second, shows the earliest upcoming active alarm, maps a
 * slider onto the window's brightness and controls sleep sounds. The activity binds to
 * SleepSoundService between onStart and onStop and registers itself as its PlaybackCallback, so
 * playback changes flow into the view model and the play button's icon. Play and pause taps do not
 * call the bound service; they send a "Pause" or "Resume" intent through startForegroundService.
 * Picking a sound happens in a Compose bottom sheet opened by showPicker, and the choice goes to
 * both the view model and the service.
 */
package com.quanobex.moonworshipper.ui.nightstand

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.binding.NightstandBinding
import app.util.TimeFormats
import app.util.requireApp
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.sleep_sounds.service.SleepSoundService
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Bedside screen: the clock, the next alarm, screen brightness and the sleep sounds. */
class NightstandActivity : BaseBindingActivity<NightstandBinding>(), SleepSoundService.PlaybackCallback {

    /**
     * Built by a factory from the app's wakeySimplePrefs, so the view model survives rotation with
     * the same preferences.
     */
    private val viewModel: NightstandViewModel by viewModels { NightstandViewModel.Factory(requireApp(this).wakeySimplePrefs) }
    /**
     * Non-null only while bound; onSoundPicked skips the service call when it is null.
     */
    private var service: SleepSoundService? = null
    /**
     * Compose state, so a click on the View button recomposes composeView and opens the sheet.
     */
    private val showPicker = mutableStateOf(false)

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Reporting the current state right away lets the icon and view model match sound that
            // was already playing before the bind; a binder of another type leaves service null.
            service = (binder as? SleepSoundService.LocalBinder)?.getService()?.also {
                it.addCallback(this@NightstandActivity)
                onPlayingChanged(it.isPlaying())
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The callback is not removed here; onStop only removes it while service is still set.
            service = null
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): NightstandBinding = NightstandBinding.inflate(inflater)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a binding no listeners or loops are set up.
        val binding = binding ?: return
        binding.textTapToUnlock.setOnClickListener { finish() }
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Brightness 0 would turn the screen off; the lowest step stays just visible.
                window.attributes = window.attributes.apply { screenBrightness = progress.coerceAtLeast(1) / 100f }
                // The label shows the raw progress, so at 0 it reads "0%" while brightness is
                // 0.01.
                binding.textBrightness.text = "$progress%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.fabPlay.setOnClickListener {
            // Reads the view model's flag, which onPlayingChanged keeps in step with the service;
            // the intent also works when nothing is bound.
            val action = if (viewModel.getPlaying().value) "Pause" else "Resume"
            ContextCompat.startForegroundService(this, Intent(this, SleepSoundService::class.java).setAction(action))
        }
        binding.soundPickerButton.setOnClickListener { showPicker.value = true }
        binding.composeView.setContent {
            val selected = viewModel.getSelectedSound().collectAsState()
            // Runs in composition, so each change of the selected sound rewrites the View button's
            // text; no selection shows the prompt string.
            binding.soundPickerButton.text = selected.value?.name ?: getString(R.string.nightstand_pick_sound)
            if (showPicker.value) {
                ModalBottomSheet(onDismissRequest = { showPicker.value = false }) {
                    LazyColumn { ScreenContent.itemsContent(viewModel.categories, this@NightstandActivity, selected, this) }
                }
            }
        }
        // lifecycleScope is cancelled only on destroy, so the clock keeps updating once a second
        // until then, also while stopped.
        lifecycleScope.launch {
            while (isActive) {
                binding.textTime.text = TimeFormats.formatTime(System.currentTimeMillis(), DateFormat.is24HourFormat(this@NightstandActivity))
                delay(1000)
            }
        }
        // Runs once per onCreate; the next-alarm text is not refreshed afterwards.
        lifecycleScope.launch { showNextAlarm(binding) }
    }

    private suspend fun showNextAlarm(binding: NightstandBinding) {
        val now = System.currentTimeMillis()
        // Only active alarms strictly later than now count; with an active 08:00, an inactive
        // 07:00 and now at 06:00, 08:00 is shown.
        val next = requireApp(this@NightstandActivity).alarmRepository.getAllAlarms().filter { it.isActive && it.timestamp > now }.minByOrNull { it.timestamp }
        binding.textNextAlarm.text = next?.let { TimeFormats.formatTime(it.timestamp, DateFormat.is24HourFormat(this)) }
        // Exactly one of the two views is visible: the time or the missing-alarm text.
        binding.textNextAlarm.visibility = if (next == null) View.GONE else View.VISIBLE
        binding.textNextAlarmMissing.visibility = if (next == null) View.VISIBLE else View.GONE
    }

    override fun onStart() {
        super.onStart()
        // BIND_AUTO_CREATE creates the service if it is not running, so a connection follows each
        // start.
        bindService(Intent(this, SleepSoundService::class.java), connection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        // The callback is removed before unbinding so a stopped activity gets no more playback
        // calls.
        service?.removeCallback(this)
        service = null
        unbindService(connection)
        super.onStop()
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // The view model mirrors the service; the play button's click depends on it.
        if (isPlaying) viewModel.startPlaying() else viewModel.stopPlaying()
        binding?.fabPlay?.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }

    /**
     * Called from the list's click lambda; it also closes the sheet.
     */
    private fun onSoundPicked(option: SoundOption) {
        viewModel.selectSound(this, option)
        service?.onNewSoundSelected()
        showPicker.value = false
    }

    object ScreenContent {
        /** The sound list: each category's name, then its sounds; the selected one in bold. */
        @JvmStatic
        fun itemsContent(items: List<SoundCategory>, activity: NightstandActivity, state: State<SoundOption?>, scope: LazyListScope) {
            // Each category gives one header item, then one item per sound; two categories of
            // three sounds make eight items.
            items.forEach { category ->
                scope.item { Text(category.name, Modifier.padding(horizontal = 24.dp, vertical = 12.dp), fontWeight = FontWeight.Bold) }
                category.options.forEach { option ->
                    scope.item {
                        // Bold uses data-class equality, so a sound with the same name and resId
                        // counts as selected.
                        Text(
                            option.name,
                            Modifier.fillMaxWidth().clickable { activity.onSoundPicked(option) }.padding(horizontal = 32.dp, vertical = 12.dp),
                            fontWeight = if (state.value == option) FontWeight.Bold else FontWeight.Normal,
                        )
                    }
                }
            }
        }
    }
}
