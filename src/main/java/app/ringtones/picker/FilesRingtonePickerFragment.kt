/*
 * Hosts the files page in a ComposeView and redraws it each time the file list flow emits. The
 * file view model belongs to this fragment, while the picker view model is shared with the
 * activity, so the selection and active ringtone are common to the pages that use it. Loading is
 * requested on every view creation, and collection runs only while the view is at least started.
 */
package app.ringtones.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ringtone2.FileRingtoneViewModel
import app.ringtone2.RingtonePickerViewModel
import app.ringtone2.RingtoneState
import app.ringtones2.DeviceRingtonePickerScreen
import app.theme.QualaVia
import kotlinx.coroutines.launch

/**
 * The pager's second page: the sound files the user added (FileRingtoneViewModel), shown in the
 * same list as the device ringtones. A null list (not loaded yet, or failed) shows as loading.
 */
class FilesRingtonePickerFragment : Fragment() {

    /**
     * Scoped to this fragment, so a recreated view reuses it and calls loadRingtones on it again.
     */
    private val fileViewModel by viewModels<FileRingtoneViewModel> { FileRingtoneViewModel.Factory() }

    // Scoped to the hosting activity
    private val pickerViewModel by viewModels<RingtonePickerViewModel>(ownerProducer = { requireActivity() }) {
        RingtonePickerViewModel.RingtonePickerViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs on every view creation, before onViewCreated starts drawing from the shared model.
        pickerViewModel.init(requireContext())
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, because the fragment can
            // outlive its views.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared model's active ringtone whenever this page pauses.
        pickerViewModel.clearActiveRingtone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view as ComposeView
        fileViewModel.loadRingtones(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission replaces the whole content: null becomes an empty list in the
                // Loading state, while an empty list shows Loaded with no rows.
                fileViewModel.ringtonesFlow.collect { ringtones ->
                    view.setContent {
                        QualaVia {
                            DeviceRingtonePickerScreen(
                                ringtones = ringtones.orEmpty(),
                                uiState = if (ringtones == null) RingtoneState.Loading else RingtoneState.Loaded,
                                ringtonePickerViewModel = pickerViewModel,
                                modifier = Modifier.fillMaxSize(),
                            )
                        }
                    }
                }
            }
        }
    }
}
