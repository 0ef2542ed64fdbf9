/*
 * Shows a modal bottom sheet where the user picks how many taps dismiss an alarm, then saves or
 * removes that tap challenge through AlarmViewModel. TapCounterChallengeSetupBottomSheet logs a
 * screen view and hosts TapCounterSetup. The chosen count lives in local Compose state seeded from
 * alarm.tapCount and reaches the view model only when Save is pressed. Save and Remove both hide
 * the sheet, wait 100 ms, then clear puzzle and challenge state, the same two calls that
 * dismissing the sheet makes. Save writes only when the Puzzles feature is unlocked; otherwise it
 * opens the subscription screen and leaves the sheet and state as they are.
 */
package challenge.setup

import alarm.AlarmViewModel
import alarm.SetTapPuzzleModel
import app.screen.TapCounterChallengeSetupSheetKey
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import features.Feature
import app.analytics.events.PurchaseSource
import app.theme.appFontFamily as AppFontFamily
import app.util.DimensionUtils.pxToDp
import app.util.requireApp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TapCounterChallengeSetupBottomSheet(
    alarm: SetTapPuzzleModel,
) {
    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet straight to full height. This same state object is
    // handed to TapCounterSetup so its buttons can hide the sheet before clearing state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val viewModel: AlarmViewModel = viewModel()
    // The Unit key makes this run once when the sheet enters composition, not on every
    // recomposition, so each showing is tracked once.
    LaunchedEffect(Unit) {
        context.requireApp().analytics.trackScreen(TapCounterChallengeSetupSheetKey())
    }

    // Swiping down or tapping outside routes to stopTapping, which clears state without saving, so
    // any slider change is dropped.
    ModalBottomSheet(
        onDismissRequest = viewModel::stopTapping,
        sheetState = sheetState,
        content = {
            TapCounterSetup(sheetState, alarm)
        }
    )
}

/**
 * Uses the same clearing order as the Save and Remove paths, but without hiding first or waiting,
 * since here the sheet is already being dismissed.
 */
private fun AlarmViewModel.stopTapping() {
    clearPuzzleState()
    clearChallengeState()
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TapCounterSetup(
    sheetState: SheetState,
    alarm: SetTapPuzzleModel,
) {
    val viewModel: AlarmViewModel = viewModel()
    val coroutineScope = rememberCoroutineScope()
    // remember has no key, so alarm.tapCount is read only on first composition; a later alarm with
    // a different count in the same slot would not reset this value.
    var tapCount by remember { mutableIntStateOf(alarm.tapCount) }
    val context = LocalContext.current
    val app = context.requireApp()
    Column {
        Text(
            text = stringResource(R.string.challenge_tap_count),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.challenge_tap_message),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFontFamily,
        )
        // The slider below has 98 interior steps plus its two ends, so 1..100 splits into 100
        // stops one apart; a drag landing at 41.6 rounds to 42.
        Text(
            text = stringResource(R.string.tap_count),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
            fontFamily = AppFontFamily,
        )
        // roundToInt maps each slider stop to its whole count, so the value always stays within 1..100.
        Slider(
            value = tapCount.toFloat(),
            onValueChange = { tapCount = it.roundToInt() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            valueRange = 1f..100f,
            steps = 98,
        )
        // Reads tapCount, so this line recomposes on each slider move and formats the resource
        // with the current count.
        Text(
            text = stringResource(R.string.challenge_taps_to_dismiss, tapCount),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 32.dp).padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remove appears only when alarm.isExisting is true; a new setup can only be saved or
            // dismissed.
            if (alarm.isExisting) {
                TextButton(
                    onClick = { viewModel.removeChallenge(alarm, coroutineScope, sheetState) },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurfaceVariant),
                ) {
                    Text(stringResource(R.string.remove))
                }
            }
            // Always composed, so Save keeps its 16 dp offset even when Remove is absent.
            Spacer(Modifier.width(16.dp))
            TextButton(
                onClick = { viewModel.startChallenge(app, context, alarm, tapCount, coroutineScope, sheetState) },
            ) {
                Text(stringResource(R.string.save))
            }
        }
        // Keeps the content above the navigation bar
        Spacer(
            Modifier.height(
                pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current).toFloat(), LocalContext.current).dp
            )
        )
    }
}

// region Interactions

@OptIn(ExperimentalMaterial3Api::class)
private fun AlarmViewModel.removeChallenge(
    alarm: SetTapPuzzleModel,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    // Runs before the coroutine starts, so the reset happens even if the scope is cancelled during
    // the hide animation.
    resetChallengeType(alarm.alarmId)
    scope.launch {
        // hide() suspends until the animation ends; if the scope is cancelled meanwhile, it throws
        // and the clearing below is skipped.
        sheetState.hide()
        // Short pause after hiding the sheet before the state is cleared
        delay(100)
        clearPuzzleState()
        clearChallengeState()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun AlarmViewModel.startChallenge(
    app: App,
    context: Context,
    alarm: SetTapPuzzleModel,
    tapCount: Int,
    scope: CoroutineScope,
    sheetState: SheetState
) {
    // Only an unlocked Puzzles feature lets the count be saved.
    if (app.featureHolder.isUnlocked(Feature.Puzzles)) {
        // The count is written first, before the sheet starts hiding.
        saveTapChallenge(alarm.alarmId, tapCount)
        scope.launch {
            sheetState.hide()
            // Short pause after hiding the sheet before the state is cleared
            delay(100)
            clearPuzzleState()
            clearChallengeState()
        }
    } else {
        // Nothing is saved or cleared and the sheet is not hidden, so the setup stays as it was
        // behind the subscription screen.
        context.startActivity(
            SubscriptionActivity.createIntent(
                context,
                PurchaseSource.PurchaseTrigger.Puzzle
            )
        )
    }
}

// endregion
