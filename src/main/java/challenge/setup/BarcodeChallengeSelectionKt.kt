/*
 * Shows a modal bottom sheet where the user picks a barcode puzzle option for an alarm: any
 * barcode, a specific barcode, or none. The public composable builds the option list from string
 * resources and logs a screen view once. It then hosts the private list composable inside the
 * sheet, and each row reports taps back up through a callback. A tap first checks whether the
 * Puzzles feature is unlocked and opens the subscription screen if it is not. Otherwise it passes
 * the chosen type and the model's alarm id to AlarmViewModel, hides the sheet, and clears
 * challenge and puzzle state, the same clearing that any other dismissal performs.
 */
package challenge.setup

import alarm.AddBarcodePuzzleModel
import alarm.AlarmViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.events.PurchaseSource
import app.util.ContextUtils
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.screen.BarcodeChallengeSelectionSheetKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import features.Feature
import app.theme.appFontFamily

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BarcodeChallengeSelectionBottomSheet(model: AddBarcodePuzzleModel) {
    val context = LocalContext.current
    // The list order sets the row order, and the REMOVE option has no subtitle, so its row is
    // centred vertically.
    val options = listOf(
        BarcodePuzzleTypeModel(
            BarcodePuzzleType.BARCODE,
            stringResource(R.string.barcode_puzzle_type_title_any_barcode),
            stringResource(R.string.barcode_puzzle_type_subtitle_any)
        ),
        BarcodePuzzleTypeModel(
            BarcodePuzzleType.CHALLENGE,
            stringResource(R.string.barcode_puzzle_type_title_specific_barcode),
            stringResource(R.string.barcode_puzzle_type_subtitle_specific)
        ),
        BarcodePuzzleTypeModel(
            BarcodePuzzleType.REMOVE,
            stringResource(R.string.barcode_puzzle_type_title_none)
        )
    )
    // Skipping the partially expanded state means the sheet opens fully and hide() goes straight
    // to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both composables resolve this with viewModel() from the same ViewModelStoreOwner, so they
    // share one AlarmViewModel instance.
    val alarmViewModel: AlarmViewModel = viewModel()

    // The Unit key makes the screen event fire once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ContextUtils.requireApp(context).analytics.trackScreen(BarcodeChallengeSelectionSheetKey())
    }

    // Swiping down or tapping the scrim clears both challenge and puzzle state, so no selection is
    // applied.
    ModalBottomSheet(
        onDismissRequest = {
            alarmViewModel.clearChallengeState()
            alarmViewModel.clearPuzzleState()
        },
        sheetState = sheetState
    ) {
        BarcodeChallengeSelection(sheetState, options, model)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BarcodeChallengeSelection(
    sheetState: SheetState,
    list: List<BarcodePuzzleTypeModel>,
    model: AddBarcodePuzzleModel
) {
    val context = LocalContext.current
    val app = ContextUtils.requireApp(context)
    val alarmViewModel: AlarmViewModel = viewModel()
    val scope = rememberCoroutineScope()

    // The bottom padding equals the navigation bar inset, so the last row is not hidden behind the
    // system bar.
    LazyColumn(
        contentPadding = WindowInsets(
            bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        ).asPaddingValues()
    ) {
        item {
            Spacer(modifier = Modifier.height(8.dp))
        }
        items(list.size) { index ->
            val option = list[index]
            ChallengeItemRow(option) { selectedOption ->
                // Puzzles are a premium feature; send the user to the subscription screen otherwise
                if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
                    context.startActivity(
                        SubscriptionActivity.createIntentWithMessage(context, PurchaseSource.PurchaseTrigger.Puzzle)
                    )
                    // The early return leaves the sheet open and the alarm unchanged while the
                    // subscription screen is shown.
                    return@ChallengeItemRow
                }
                // The selection is applied before the sheet closes, so it still takes effect if
                // the coroutine below is cancelled.
                alarmViewModel.triggerAlarmType(model.alarmId, selectedOption.type)
                scope.launch {
                    sheetState.hide()
                    // Clearing happens only after hide() returns plus a 100 ms pause.
                    delay(100)
                    alarmViewModel.clearChallengeState()
                    alarmViewModel.clearPuzzleState()
                }
            }
        }
    }
}

@Composable
private fun ChallengeItemRow(option: BarcodePuzzleTypeModel, onClick: (BarcodePuzzleTypeModel) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(option) }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = if (option.subtitle == null) Alignment.CenterVertically else Alignment.Top
    ) {
        // The radio is display-only and always unselected; its null onClick leaves taps to the
        // row's clickable.
        RadioButton(selected = false, onClick = null)
        Spacer(modifier = Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.label,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            // The subtitle is copied to a local so the null check smart-casts it to a non-null
            // String.
            val subtitle = option.subtitle
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            }
        }
    }
}
