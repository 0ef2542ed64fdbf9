/*
 * Hosts a Compose ringtone picker inside a fragment. A fragment-scoped list view model supplies
 * ringtones, and an activity-scoped picker view model is passed to the screen. The picker is
 * initialised before the ComposeView is built. Ringtones load once the view exists and reload on
 * each resume, and every emitted list resets the Compose content while the view is at least
 * started.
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
import app.ringtone2.RingtoneListViewModel
import app.ringtone2.RingtonePickerViewModel
import app.ringtones2.WakeyRingtonePickerScreen
import app.theme.QualaVia
import kotlinx.coroutines.launch

/**
 * A fragment that displays a list of ringtones.
 */
class RingtonePickerFragment : Fragment() {

    /**
     * Owned by this fragment, so the ringtone list survives configuration changes but is not
     * shared with other fragments.
     */
    private val ringtoneViewModel by viewModels<RingtoneListViewModel>(
        ownerProducer = { this },
        factoryProducer = {
            RingtoneListViewModel.RingtoneListViewModelFactory()
        }
    )

    // Scoped to the hosting activity
    private val pickerViewModel by viewModels<RingtonePickerViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            RingtonePickerViewModel.RingtonePickerViewModelFactory()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        pickerViewModel.init(requireContext())
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The picker view model outlives this view, so the active ringtone is cleared when the
        // view goes away.
        pickerViewModel.clearActiveRingtone()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, which follows the initial load in
        // onViewCreated.
        ringtoneViewModel.reloadRingtones(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns a ComposeView.
        view as ComposeView
        ringtoneViewModel.loadRingtones(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and started again on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    ringtoneViewModel.ringtonesFlow.collect { ringtones ->
                        view.setContent {
                            QualaVia {
                                WakeyRingtonePickerScreen(
                                    ringtones = ringtones,
                                    ringtonePickerViewModel = pickerViewModel,
                                    modifier = Modifier.fillMaxSize()
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
