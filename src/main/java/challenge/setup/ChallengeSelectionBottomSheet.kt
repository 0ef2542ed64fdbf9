/*
 * Shows a modal bottom sheet that lists the challenge puzzle types for one alarm and logs a screen
 * view when it first appears. The option list is rebuilt on each composition as math, an optional
 * tap entry, barcode and typing. Choosing a row hides the sheet, asks AlarmViewModel to show that
 * challenge for the alarm's id, waits 100 ms, then clears the alarm state. Dismissing the sheet
 * only clears the state. Both composables get AlarmViewModel through viewModel() from the same
 * owner, so they work on one shared instance.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package challenge.setup

import alarm.AlarmViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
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
import app.alarm.ui.AlarmUiModel
import app.screen.ChallengeSelectionSheetKey
import app.theme.appFontFamily
import app.util.requireApp
import com.quanobex.moonworshipper.R
import alarm.ads.FeatureSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import puzzle.PuzzleType

@Composable
internal fun ChallengeSelectionBottomSheet(alarmModel: AlarmUiModel) {
    val context = LocalContext.current
    // The order of the adds is the order of the rows on screen, and the tap entry sits between
    // math and barcode.
    val puzzleOptions = buildList {
        add(
            PuzzleSelectionModel(
                puzzleType = PuzzleType.Math,
                label = stringResource(R.string.challenge_math),
                subtitle = stringResource(R.string.challenge_math_subtitle),
                icon = R.drawable.ic_puzzle_math
            )
        )
        // This flag is read during composition, so the list has four entries when it is enabled
        // and three when it is not.
        if (FeatureSettings.INSTANCE.defaultConfig.isEnabled) {
            add(
                PuzzleSelectionModel(
                    puzzleType = PuzzleType.Tap,
                    label = stringResource(R.string.challenge_tap_count),
                    subtitle = stringResource(R.string.challenge_tap_subtitle),
                    icon = R.drawable.ic_puzzle_tap
                )
            )
        }
        add(
            PuzzleSelectionModel(
                puzzleType = PuzzleType.Barcode,
                label = stringResource(R.string.challenge_barcode),
                subtitle = stringResource(R.string.challenge_barcode_subtitle),
                icon = R.drawable.ic_puzzle_barcode
            )
        )
        add(
            PuzzleSelectionModel(
                puzzleType = PuzzleType.Typing,
                label = stringResource(R.string.challenge_typing),
                subtitle = stringResource(R.string.challenge_typing_subtitle),
                icon = R.drawable.ic_challenge_typing
            )
        )
    }

    // With partial expansion skipped, the sheet opens at full height and has no half-open state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val alarmViewModel: AlarmViewModel = viewModel()

    // The Unit key makes the screen tracking run once each time the sheet enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        context.requireApp().analytics.trackScreen(
            ChallengeSelectionSheetKey()
        )
    }

    // A swipe or scrim tap clears the alarm state without launching any challenge.
    ModalBottomSheet(
        onDismissRequest = { resetChallengeSelectionState(alarmViewModel) },
        sheetState = sheetState,
    ) {
        BarcodeChallengeSelectionList(sheetState, puzzleOptions, alarmModel)
    }
}

/**
 * Only the sheet's dismiss callback calls this; the selection path calls clearAlarmState itself.
 */
private fun resetChallengeSelectionState(viewModel: AlarmViewModel) {
    viewModel.clearAlarmState()
}

@Composable
private fun BarcodeChallengeSelectionList(
    sheetState: SheetState,
    puzzleOptions: List<PuzzleSelectionModel>,
    alarm: AlarmUiModel
) {
    val context = LocalContext.current
    val alarmViewModel: AlarmViewModel = viewModel()
    val coroutineScope = rememberCoroutineScope()

    // The bottom padding is the navigation bar inset converted with the current density, so the
    // last row can scroll clear of the system bar.
    LazyColumn(
        contentPadding = WindowInsets(
            bottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        ).asPaddingValues()
    ) {
        buildBarcodeLazyColumn(
            puzzleOptions,
            coroutineScope,
            sheetState,
            alarmViewModel,
            alarm,
            this
        )
    }
}

/**
 * This takes the LazyListScope as a parameter instead of as a receiver. It adds one title item and
 * then one row per option, so the list holds options.size + 1 items.
 */
private fun buildBarcodeLazyColumn(
    puzzleOptions: List<PuzzleSelectionModel>,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    alarmViewModel: AlarmViewModel,
    alarm: AlarmUiModel,
    scope: LazyListScope,
) {
    scope.item {
        ChallengeSelectionComposables.titleItem(this)
    }
    scope.items(puzzleOptions.size) { index ->
        val option = puzzleOptions[index]
        ChallengeItemRow(option, false) { selectedOption ->
            coroutineScope.launch {
                sheetState.hide()
                alarmViewModel.showChallengeForType(
                    alarm.id,
                    selectedOption.puzzleType
                )
                // clearAlarmState runs 100 ms after showChallengeForType, so the two state changes
                // do not land in the same instant.
                delay(100)
                alarmViewModel.clearAlarmState()
            }
        }
    }
}

@Composable
fun ChallengeItemRow(
    option: PuzzleSelectionModel,
    showContent: Boolean,
    param: (PuzzleSelectionModel) -> Unit
) {
    // clickable comes before padding, so the touch area and ripple cover the padded space as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { param(option) }
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = if (option.subtitle == null) Alignment.CenterVertically else Alignment.Top
    ) {
        // With no icon, the spacer below still leaves a 16 dp leading gap.
        option.icon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left over after the icon and the two
        // spacers.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.label,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            option.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            }
        }
        Spacer(Modifier.width(16.dp))
    }
}
