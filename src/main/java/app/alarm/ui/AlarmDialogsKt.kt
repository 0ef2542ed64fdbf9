/*
 * Shows the alarm screen's dialogs, bottom sheets and date picker, each driven by a nullable state
 * flow from one of two view models. Every flow is collected with an initial null, and a piece of
 * UI appears only while its flow holds a non-null value. Closing a piece of UI is left to the view
 * model clearing that value. Two coroutines run for as long as the composable stays in
 * composition. One opens an activity for premium prompts in some flavors. The other routes each
 * puzzle emission to the matching challenge setup call. A second composable is a dialog for naming
 * a barcode, bound to an alarm id.
 */
package app.alarm.ui

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity
import kotlinx.coroutines.flow.filterNotNull
import org.joda.time.DateTime
import app.alarm8.AlarmListViewModel
import alarm.AlarmViewModel
import alarm.AddBarcodePuzzleModel
import alarm.CaptchaChallengeModel
import alarm.AddTypingPuzzleModel
import alarm.SetTapPuzzleModel
import alarm.SetMathPuzzleModel
import obbelia.ObbeliaAlarmBottomSheet
import app.util.FlavorSelector
import puzzle.PuzzleType
import app.prefs.is24HourFormat
import app.prefs.toCalendarDay
import app.bedtime.BedtimeReminderDialog
import challenge.setup.BarcodeChallengeSelectionBottomSheet as BarcodeChallengeSelection
import challenge.setup.CaptchaChallengeSettingsBottomSheet as CaptchaChallengeSelection
import challenge.setup.TypingChallengeSelectionBottomSheet as TypingChallengeSelection
import challenge.setup.TapCounterChallengeSetupBottomSheet as TappingChallengeSelection
import challenge.setup.MathChallengeSelection
import challenge.setup.ChallengeSelectionBottomSheet as PuzzleTypeSelection

@Composable
fun AlarmDialogsComposable() {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner. Other composables
    // in the same owner that call viewModel() for these types, such as the barcode label dialog
    // below, therefore share these instances and their flows.
    val viewModel: AlarmListViewModel = viewModel()
    val challengeViewModel: AlarmViewModel = viewModel()
    // In these two flavors, each true emission starts the selector activity once, from a collector
    // that lives as long as the composition. Otherwise the latest value is rendered, and the sheet
    // stays visible while it remains true.
    if (FlavorSelector.isMinimal() || FlavorSelector.isAlarmBuddy()) {
        LaunchedEffect(Unit) {
            viewModel.premiumPromptEvents.collect { state ->
                if (state) {
                    context.startActivity(
                        Intent(
                            context,
                            ObbeliaSelectorActivity::class.java
                        )
                    )
                }
            }
        }
    } else {
        val state by viewModel.premiumPromptEvents.collectAsState(null)
        // The sheet shows only when the value is true; both null and false hide it.
        state.takeIf { it == true }?.run {
            ObbeliaAlarmBottomSheet()
        }
    }
    val reminderState by viewModel.reminderState.collectAsState(null)
    val preferences by viewModel.alarmListPreferences.collectAsState(null)
    // Opening the reminder dialog requires alarmListPreferences to have emitted already, because
    // its value is dereferenced with !! here.
    reminderState?.run {
        BedtimeReminderDialog(
            this,
            preferences!!.timeFormatOverride.is24HourFormat(context)
        )
    }
    val editState by viewModel.editState.collectAsState(null)
    editState?.run {
        IconSelectionBottomSheet(this)
    }
    val labelState by viewModel.labelEditorAlarm.collectAsState(null)
    labelState?.run {
        AlarmLabelDialog(this)
    }
    val deleteState by viewModel.confirmationAlarm.collectAsState(null)
    deleteState?.run {
        DeleteAlarmDialog(this)
    }
    val wakeupCheckState by viewModel.optionsSheetAlarm.collectAsState(null)
    wakeupCheckState?.run {
        WakeupCheckBottomSheet(this)
    }
    val detailsState by viewModel.alarmMenuAlarm.collectAsState(null)
    detailsState?.run {
        AlarmExpandedDetailsBottomSheet(this)
    }

    val puzzleState by challengeViewModel.alarmStateFlow.collectAsState(null)
    puzzleState?.run {
        PuzzleTypeSelection(this)
    }
    val challengeState by challengeViewModel.challengeStateFlow.collectAsState(null)
    challengeState?.run {
        // This is a statement, not an expression, so any model type not listed here renders
        // nothing.
        when (this) {
            is AddBarcodePuzzleModel -> BarcodeChallengeSelection(this)
            is CaptchaChallengeModel -> CaptchaChallengeSelection(this)
            is AddTypingPuzzleModel -> TypingChallengeSelection(this)
            is SetTapPuzzleModel -> TappingChallengeSelection(this)
            is SetMathPuzzleModel -> MathChallengeSelection(this)
        }
    }
    val alarmIdState by challengeViewModel.alarmIdStateFlow.collectAsState(null)
    alarmIdState?.run { SpecificBarcodeLabelDialog(this) }
    val phraseState by challengeViewModel.phraseStateFlow.collectAsState(null)
    phraseState?.run {
        // phraseStateFlow must hold a PhraseTypingChallengeModel here, otherwise the cast throws.
        SpecificPhraseDialog(context, this as ChallengeUiModel.PhraseTypingChallengeModel)
    }
    val detailsSelection by viewModel.detailsSelection.collectAsState(null)
    detailsSelection?.run {

        // The selection is cleared during composition, before the picker is built. If it stayed
        // non-null, every recomposition would run this block again and show another picker
        // fragment.
        viewModel.clearAlarmDetail(this)

        val builder = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(stringResource(R.string.select_dates))
            .setTheme(R.style.ThemeOverlay_Material3_MaterialCalendar)

        // The end date and the backward validator both use the current time, so only today and
        // earlier dates are selectable. Both ends of the initial range are today's UTC midnight,
        // so a single day is preselected.
        val mPicker = builder
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setFirstDayOfWeek(preferences!!.firstDayOfWeek.toCalendarDay())
                    .setEnd(DateTime.now().millis)
                    .setValidator(DateValidatorPointBackward.now())
                    .build()
            )
            .setSelection(androidx.core.util.Pair(MaterialDatePicker.todayInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds()))
            .build()
        mPicker.addOnPositiveButtonClickListener {
            // it.first and it.second are the chosen start and end dates in UTC milliseconds. They
            // are passed to the view model together with the alarm this selection belongs to.
            viewModel.setAlarmDateRange(this, it.first!!, it.second!!)
        }
        // MaterialDatePicker is a DialogFragment, so it needs a FragmentManager. The cast throws
        // if the composable is hosted outside a FragmentActivity.
        val activity: FragmentActivity = context as FragmentActivity
        mPicker.show(activity.supportFragmentManager, "date range picker")
    }

    // The constant key means this collector starts once when the composable enters composition and
    // is not restarted on recomposition. Null emissions are dropped, and each puzzle type forwards
    // only the fields its setup call needs. For example, a Math puzzle passes its difficulty and
    // count, while a Barcode puzzle passes just the id.
    LaunchedEffect(null) {
        challengeViewModel.puzzleStateFlow.filterNotNull().collect {
            when (it.puzzleType) {
                PuzzleType.None -> {}
                PuzzleType.Barcode -> challengeViewModel.showBarcodeChallenge(it.id)
                PuzzleType.Tap -> challengeViewModel.showTapChallenge(it.id, it.puzzleCount)
                PuzzleType.Math -> challengeViewModel.showMathChallenge(it.id, it.mathPuzzleDifficultyEnum, it.puzzleCount)
                // A Typing alarm must carry a challengeModel, or this throws.
                PuzzleType.Typing -> challengeViewModel.showChallengeModel(it.id, it.challengeModel!!)
            }
        }
    }
}

/**
 * Collects a name for a barcode on the given alarm. OK passes the alarm id and the typed text to
 * the view model and does not clear the dialog state itself. Cancel, back press and tapping
 * outside all clear the alarm id state, which removes this dialog from AlarmDialogsComposable.
 */
@Composable
fun SpecificBarcodeLabelDialog(alarmId: Int) {
    val viewModel: AlarmViewModel = viewModel()
    // The text is remembered only while the dialog is in composition, so it starts empty each time
    // the dialog reappears. An untouched field submits an empty label.
    var input by remember {
        mutableStateOf("")
    }
    // decorFitsSystemWindows = false lets the dialog window extend under the system bars.
    // imePadding can then lift the content above the on-screen keyboard.
    AlertDialog(
        onDismissRequest = { viewModel.clearAlarmIdState() },
        confirmButton = {
            Button(onClick = {
                viewModel.setAlarmLabel(alarmId, input)
            }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = Modifier.imePadding(),
        dismissButton = {
            Button(onClick = { viewModel.clearAlarmIdState() }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = {
            Icon(
                painter = painterResource(R.drawable.ic_description_24),
                contentDescription = null
            )
        },
        title = {
            Text(text = stringResource(R.string.title_secondary_barcode_name))
        },
        // Content
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.barcode_label_dialog_text),
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                // A single line keeps Enter from inserting line breaks into the name. The typed
                // text is not validated before it is sent.
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    label = { Text(stringResource(R.string.title_secondary_barcode_name)) },
                    singleLine = true
                )
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            decorFitsSystemWindows = false
        )
    )
}
