/*
 * Shows a full-height modal bottom sheet where the user picks one typing challenge type for an
 * alarm: a phrase, a random captcha, or the removal entry. The public composable builds the option
 * list, records a screen-view event once and hosts the sheet. The private list composable draws
 * the header and one tappable row per option, and it handles taps. Both closing paths finish by
 * calling clearPuzzleState and then clearChallengeState on an AlarmViewModel obtained through
 * viewModel().
 */
package challenge.setup

import alarm.AddTypingPuzzleModel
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.events.PurchaseSource
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.screen.TypingChallengeSelectionSheetKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import features.Feature
import challenge.ChallengeType
import app.theme.QualaVia
import app.util.requireApp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TypingChallengeSelectionBottomSheet(
    model: AddTypingPuzzleModel,
) {
    val context = LocalContext.current
    // The options are listed in a fixed order: phrase, captcha, then removal. The removal entry
    // passes only its type and label, with no subtitle or icon arguments. The strings are resolved
    // during composition, so they follow the current locale.
    val list = listOf(
        TypingChallengeTypeModel(
            ChallengeType.Phrase,
            stringResource(R.string.challenge_typing_specific_phrase),
            stringResource(R.string.challenge_typing_specific_phrase_subtitle),
            R.drawable.ic_typing_phrase
        ),
        TypingChallengeTypeModel(
            ChallengeType.Captcha,
            stringResource(R.string.challenge_typing_random_captcha),
            stringResource(R.string.challenge_typing_random_captcha_subtitle),
            R.drawable.ic_typing_captcha
        ),
        TypingChallengeTypeModel(
            ChallengeType.Remove,
            stringResource(R.string.barcode_puzzle_type_title_none),
        ),
    )
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height and has no
    // half-open stop. This state object is passed down so the rows can hide the sheet themselves.
    val modal = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val alarmViewModel = viewModel<AlarmViewModel>()
    // The effect is keyed on Unit, so the screen event is sent once each time the sheet enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        requireApp(context).analytics.trackScreen(TypingChallengeSelectionSheetKey())
    }
    // A dismissal by swipe or by a tap outside clears both states without calling
    // applyChallengeType, so nothing is saved for the alarm.
    ModalBottomSheet(
        onDismissRequest = {
            alarmViewModel.clearPuzzleState()
            alarmViewModel.clearChallengeState()
        },
        sheetState = modal,
    ) {
        TypingChallengeSelection(
            modalState = modal,
            list = list,
            model = model,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TypingChallengeSelection(
    modalState: SheetState,
    list: List<TypingChallengeTypeModel>,
    model: AddTypingPuzzleModel,
) {
    val context = LocalContext.current
    val app = requireApp(context)
    val alarmViewModel = viewModel<AlarmViewModel>()
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Keep the last item clear of the navigation bar
    val contentPadding = WindowInsets(bottom = WindowInsets.navigationBars.getBottom(density)).asPaddingValues()

    // The header and the option rows share one lazy list, so the navigation-bar padding lands
    // below the last row.
    LazyColumn(contentPadding = contentPadding) {
        item { TypingChallengeSelectionSheetHeader() }
        // The rows are keyed by index only, which holds because the list is fixed while the sheet
        // is shown.
        items(list.size) { index ->
            val item = list[index]
            ChallengeItemRow(item) { selectedOption ->
                // Typing challenges are only available with the Puzzles feature
                if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
                    // The feature check runs before the option is examined, so even the removal
                    // entry opens the subscription screen while the feature is locked. In that
                    // case the sheet stays open and no type is applied.
                    context.startActivity(
                        SubscriptionActivity.createIntentWithMessage(
                            context,
                            PurchaseSource.PurchaseTrigger.Puzzle
                        )
                    )
                } else {
                    // The type is written for this alarm before the sheet starts to hide.
                    alarmViewModel.applyChallengeType(model.alarmId, selectedOption.type)
                    // Close the sheet first, then reset the selection state
                    scope.launch {
                        modalState.hide()
                        // hide() suspends until the hide animation finishes, so both clears run at
                        // least 100 ms after the sheet is fully closed.
                        delay(100)
                        alarmViewModel.clearPuzzleState()
                        alarmViewModel.clearChallengeState()
                    }
                }
            }
        }
    }
}

/**
 * Stacks an 8 dp gap, the title at 20 sp, a subtitle at 16 sp in the variant color, and a 16 dp
 * gap. It is emitted as the first lazy item.
 */
@Composable
private fun TypingChallengeSelectionSheetHeader() {
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.challenge_typing_title),
        modifier = Modifier.padding(horizontal = 32.dp), fontSize = 20.sp, fontFamily = QualaVia.dosisFontFamily
    )
    Text(
        text = stringResource(R.string.challenge_pick_title),
        modifier = Modifier.padding(horizontal = 32.dp), fontSize = 16.sp, fontFamily = QualaVia.dosisFontFamily,
        color = MaterialTheme.colorScheme.onSurfaceVariant
    )
    Spacer(Modifier.height(16.dp))
}

@Composable
private fun ChallengeItemRow(type: TypingChallengeTypeModel, onSelect: (TypingChallengeTypeModel) -> Unit) {
    // A row with no subtitle centers its icon and label vertically. A row with a subtitle is
    // top-aligned, so the icon lines up with the title line. The whole padded row is the click
    // target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(type) }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = if (type.subtitle == null) Alignment.CenterVertically else Alignment.Top
    ) {
        type.icon?.let { resId ->
            Icon(
                painter = painterResource(resId),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // This spacer is always added, so a row without an icon starts its label 16 dp in from the
        // row padding.
        Spacer(modifier = Modifier.width(16.dp))
        // The weight takes the remaining width, so long labels wrap instead of pushing past the
        // edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = type.label,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = QualaVia.getDosisFontFamily()
            )
            type.subtitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = QualaVia.getDosisFontFamily()
                )
            }
        }
    }
}
