/*
 * Draws a ringtone picker whose layout is chosen by the RingtoneState passed in: a centered
 * spinner while loading, the state's error text, an empty message, or a lazy list of ringtone
 * cards. The selected and active ringtone flows of RingtonePickerViewModel are collected as
 * Compose State and passed, as State objects, into appendRingtoneItems. Each list item reads them
 * to decide whether its card is marked selected or alternate-selected. Tapping a card's preview
 * action first selects the ringtone in the ViewModel and then posts a RingtoneSelectedEvent on the
 * application's event bus.
 */
package app.ringtones2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import events.RingtoneSelectedEvent
import app.media.Ringtone2
import app.theme.appFontFamily as AppFontFamily
import app.ringtone2.RingtonePickerViewModel
import app.ringtone2.RingtoneState

/**
 * Device Ringtone Picker with ViewModel state collection using Compose state.
 * Supports Loading, Loaded, Empty, and Error states.
 * Selecting a ringtone passes it to the ViewModel and posts a selection event.
 */
@Composable
fun DeviceRingtonePickerScreen(
    ringtones: List<Ringtone2>,
    uiState: RingtoneState,
    ringtonePickerViewModel: RingtonePickerViewModel,
    modifier: Modifier = Modifier
) {

    val context = LocalContext.current
    // The application is used only inside the card preview callbacks, to reach its eventBus.
    val application = App.from(context)

    // Collect the selected and active ringtones from the ViewModel
    val selectedRingtoneUi = ringtonePickerViewModel.selectedRingtoneFlow.collectAsState()
    // Both flows are collected in every state, not only Loaded. The State objects, not their
    // values, are handed down, so each list item reads the current value inside its own item
    // content.
    val activeRingtonePicker = ringtonePickerViewModel.activeRingtoneFlow.collectAsState()

    // The branches are exclusive, and each fills the whole available size through the caller's
    // modifier.
    when (uiState) {
        is RingtoneState.Loading -> {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }
        is RingtoneState.Error -> {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = uiState.message,
                    color = MaterialTheme.colorScheme.error,
                    fontFamily = AppFontFamily,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        is RingtoneState.Empty -> {
            Column(
                modifier = modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.ringtonesScreen_empty),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontFamily = AppFontFamily,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        is RingtoneState.Loaded -> {
            // In Loaded, the ringtones parameter, not uiState, decides the content, so an empty
            // list shows the same message as RingtoneState.Empty.
            if (ringtones.isEmpty()) {
                Column(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.ringtonesScreen_empty),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontFamily = AppFontFamily,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            } else {
                // Cards are spaced 8dp apart, with 16dp padding on the top and sides and none at
                // the bottom.
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 0.dp
                    )
                ) {
                    // Passing this hands the LazyColumn's LazyListScope to the helper, so it can
                    // add items outside the lambda body.
                    appendRingtoneItems(
                        listScope = this,
                        ringtones = ringtones,
                        selectedRingtoneUi = selectedRingtoneUi,
                        activeRingtonePicker = activeRingtonePicker,
                        viewModel = ringtonePickerViewModel,
                        application = application
                    )
                }
            }
        }
    }
}

/**
 * Reads the selected ringtone state.
 */
private fun uiStateValue(
    selectedRingtoneUi: State<Ringtone2?>
): Ringtone2? = selectedRingtoneUi.value

/**
 * Reads the active ringtone state.
 */
private fun pickerStateValue(
    activeRingtonePicker: State<Ringtone2?>
): Ringtone2? = activeRingtonePicker.value

/**
 * Appends one ringtone card per ringtone to the LazyColumn.
 */
private fun appendRingtoneItems(
    listScope: LazyListScope,
    ringtones: List<Ringtone2>,
    selectedRingtoneUi: State<Ringtone2?>,
    activeRingtonePicker: State<Ringtone2?>,
    viewModel: RingtonePickerViewModel,
    application: App
) {
    // One item is added per ringtone, in list order. No key is given, so items are identified by
    // their position.
    listScope.items(ringtones) { ringtone ->
        val selectedRingtone = uiStateValue(selectedRingtoneUi)
        // A card counts as selected only when compareTo returns 0 against the selected ringtone,
        // not by reference. A null selection marks no card.
        val isSelected = selectedRingtone != null && selectedRingtone.compareTo(ringtone) == 0
        val activeRingtone = pickerStateValue(activeRingtonePicker)
        // The active ringtone is checked the same way and independently, so one card can be both
        // selected and alternate-selected.
        val isAlternateSelected = activeRingtone != null && activeRingtone.compareTo(ringtone) == 0
        // No-op action
        val onStopPreview: () -> Unit = { }
        // Selection is updated in the ViewModel before the event is posted, so listeners of
        // RingtoneSelectedEvent run after selectRingtone has been called.
        val onPreview: () -> Unit = {
            viewModel.selectRingtone(ringtone, true)
            application.eventBus.post(RingtoneSelectedEvent(ringtone))
        }
        // Arguments are positional, so their order must match the RingtoneCardItem parameter list.
        RingtoneCardItem(
            Modifier.fillMaxWidth(),
            ringtone,
            isSelected,
            isAlternateSelected,
            false, // Not locked for device ringtones
            onStopPreview,
            onPreview
        )
    }
}
