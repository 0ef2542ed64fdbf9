/*
 * Shows the device ringtone picker as a Compose screen inside a fragment. Ringtones load into a
 * fragment-scoped model on view creation and on each resume, while the picker model is shared with
 * the activity. While the view is started, every combined list-and-state emission re-sets the
 * screen content, and pausing clears the active ringtone.
 */
package app.ringtones.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.ringtone2.RingtonePickerViewModel
import app.ringtone2.RingtoneViewModel
import app.ringtones2.DeviceRingtonePickerScreen
import app.theme.QualaVia as alarmTheme
import androidx.compose.ui.Modifier

class DeviceRingtonePickerFragment : Fragment() {
  /**
   * Scoped to this fragment, so a new fragment instance gets its own ringtone list and state.
   */
  private val ringtoneViewModel by viewModels<RingtoneViewModel> { RingtoneViewModel.Factory() }

  // Scoped to the hosting activity
  private val deviceViewModel by viewModels<RingtonePickerViewModel>(
    ownerProducer = { requireActivity() }
  ) {
    RingtonePickerViewModel.RingtonePickerViewModelFactory()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Runs on each view creation, so the activity-scoped model can be initialised more than once.
    deviceViewModel.init(requireContext())
    return ComposeView(requireContext()).apply {
      // Keeps the composition alive until the view's lifecycle owner is destroyed, matching the
      // fragment's view lifetime.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
    }
  }

  override fun onPause() {
    super.onPause()
    // Clears the shared model's active ringtone whenever the fragment pauses.
    deviceViewModel.clearActiveRingtone()
  }

  override fun onResume() {
    super.onResume()
    ringtoneViewModel.loadRingtones(requireContext())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (view as ComposeView).apply {
      ringtoneViewModel.loadRingtones(requireContext())
      viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled below STARTED and restarts on return, resubscribing to both
        // flows.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
          launch {
            // Emits a pair once both flows have produced a value, then again whenever either one
            // changes.
            combine(
              ringtoneViewModel.ringtonesFlow,
              ringtoneViewModel.stateFlow,
            ) { rngtnes, state ->
              rngtnes to state
            }.collect { (rngtnes, state) ->
              setContent {
                alarmTheme {
                  DeviceRingtonePickerScreen(
                    ringtones = rngtnes,
                    uiState = state,
                    ringtonePickerViewModel = deviceViewModel,
                    modifier = Modifier.fillMaxSize(),
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}
