/*
 * Shows a modal bottom sheet where the user picks how often the wakeup check runs for one alarm.
 * The sheet records a screen view once, then lists the interval options as radio rows, with the
 * one matching the alarm's current interval preselected. Choosing "off" is always allowed.
 * Choosing any other interval without the WakeupCheck feature unlocked opens the subscription
 * screen and leaves the selection unchanged. Otherwise the row is marked and the choice is passed
 * to the shared AlarmListViewModel. Dismissing the sheet also goes through that view model.
 */
package app.alarm.ui

import app.analytics.events.PurchaseSource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util.requireApp
import features.Feature
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.screen.WakeupCheckSheetKey
import app.theme.QualaVia
import app.alarm8.AlarmListViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WakeupCheckBottomSheet(
    alarmModel: AlarmUiModel,
) {
    val context = LocalContext.current
    // The value -1 means off, and every other value is in minutes. The list order sets the row
    // order, and the first entry also serves as the fallback selection.
    val options = listOf(
        WakeupCheckIntervalOption(-1, stringResource(R.string.wakeup_check_off)),
        WakeupCheckIntervalOption(3, stringResource(R.string.wakeup_check_interval_3_minutes)),
        WakeupCheckIntervalOption(5, stringResource(R.string.wakeup_check_interval_5_minutes)),
        WakeupCheckIntervalOption(7, stringResource(R.string.wakeup_check_interval_7_minutes)),
        WakeupCheckIntervalOption(10, stringResource(R.string.wakeup_check_interval_10_minutes)),
        WakeupCheckIntervalOption(15, stringResource(R.string.wakeup_check_interval_15_minutes)),
        WakeupCheckIntervalOption(20, stringResource(R.string.wakeup_check_interval_20_minutes)),
        WakeupCheckIntervalOption(30, stringResource(R.string.wakeup_check_interval_30_minutes)),
    )

    // Skipping the partial state makes the sheet open fully expanded in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both viewModel() calls resolve from the same ViewModelStoreOwner with the default key, so
    // dismissal here and setAlarmOption below act on one instance.
    val viewModel: AlarmListViewModel = viewModel()

    // Keyed on Unit, the effect runs once when the sheet enters composition, so recompositions do
    // not log repeat screen views.
    LaunchedEffect(Unit) {
        context.requireApp().analytics.trackScreen(WakeupCheckSheetKey())
    }

    ModalBottomSheet(
        onDismissRequest = { viewModel.dismissOptionsSheet() },
        sheetState = sheetState,
        content = {
            IconSelectionGrid(sheetState, options, alarmModel)
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun IconSelectionGrid(
    sheetState: SheetState,
    options: List<WakeupCheckIntervalOption>,
    alarm: AlarmUiModel,
) {
    val context = LocalContext.current
    val entitlements = context.requireApp().featureHolder
    val viewModel: AlarmListViewModel = viewModel()

    // Track which button is currently selected
    var currentOption by remember {
        // The selection is remembered without keys, so it is computed only once. An interval
        // outside the list, such as 12, falls back to off. Later changes to the alarm do not reset
        // it.
        mutableStateOf(
            options.firstOrNull { it.intervalMinutes == alarm.wakeupCheck.interval }
                ?: options.first()
        )
    }

    // The bottom padding equals the navigation bar height, which keeps the last row from sitting
    // under the system bar.
    LazyColumn(
        contentPadding = WindowInsets(
            bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        ).asPaddingValues(),
    ) {
        item(content = WakeupCheckBottomSheetSingletons.`lambda-1`)
        items(options.size) { index ->
            val option = options[index]
            // Exactly the row whose option equals the remembered selection shows a filled radio.
            val isSelected = currentOption == option
            WakeupCheckIntervalRow(
                option = option,
                checked = isSelected,
                onSelect = { selectedOption ->
                    // Non-off intervals require the feature to be unlocked
                    if (!entitlements.isUnlocked(Feature.WakeupCheck) && selectedOption.intervalMinutes != -1) {
                        // The trigger tells the subscription screen that the wakeup check prompted
                        // the purchase.
                        context.startActivity(
                            SubscriptionActivity.createIntentWithMessage(
                                context,
                                PurchaseSource.PurchaseTrigger.WakeupCheck
                            )
                        )
                        // Returning early skips both the local state update and the view model
                        // call, so a locked tap changes nothing.
                        return@WakeupCheckIntervalRow
                    }

                    currentOption = selectedOption
                    viewModel.setAlarmOption(alarm, selectedOption)
                },
            )
        }
    }
}

/**
 * Renders one option as a full-width tappable row with a radio and a bold label, and reports the
 * tap through onSelect.
 */
@Composable
fun WakeupCheckIntervalRow(
    option: WakeupCheckIntervalOption,
    checked: Boolean,
    onSelect: (WakeupCheckIntervalOption) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(option) }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick set to null, the radio is display-only. Taps go through the row's
        // clickable, so the whole row is the touch target and no tap is handled twice.
        RadioButton(
            selected = checked,
            onClick = null,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = option.label,
            fontWeight = FontWeight.Bold,
            fontFamily = QualaVia.getDosisFontFamily(),
            fontSize = 14.sp,
        )
    }
}
