/*
 * Shows a full-height modal sheet with one alarm's details and sends every action taken in it to
 * view models. The alarm it shows is looked up again by id in the alarm list's live items, so the
 * sheet stays in step with that list. Nearly every callback goes to AlarmsViewModel; only the
 * challenge callback goes to AlarmViewModel.saveAlarm. The private content composable stacks a
 * header, the detail sections and a bottom spacer in a lazy list.
 */
package app.alarm.ui

import alarm.AlarmViewModel
import alarms.AlarmsViewModel
import app.alarm8.AlarmListItem
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.screen.AlarmExpandedDetailsSheetKey
import com.quanobex.moonworshipper.App
import androidx.compose.foundation.layout.fillMaxSize

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlarmExpandedDetailsBottomSheet(alarm: AlarmUiModel?) {
    // Returning here, before any view model or remember call, means a null alarm draws no sheet at
    // all.
    if (alarm == null) return

    // viewModel() with no key returns the instance of this class held by the nearest
    // ViewModelStoreOwner, creating it only on first request.
    val viewModel: AlarmsViewModel = viewModel()
    val challengeViewModel: AlarmViewModel = viewModel()
    // The sheet follows the alarm's row in the list, so each change made from it shows at once.
    val items by viewModel.alarmListItems.collectAsState(null)
    // Keeps only alarm rows whose id matches. With items [header, alarm 3, alarm 7] and alarm.id
    // 7, the row for 7 is used. It falls back to the passed alarm before the first emission
    // (initial null) or when no row matches.
    val current = items?.firstNotNullOfOrNull { (it as? AlarmListItem.AlarmItem)?.alarm?.takeIf { it.id == alarm.id } } ?: alarm
    val context = LocalContext.current
    // This cast throws unless the sheet is hosted in a FragmentActivity; preview, open and
    // ringtone actions need that activity.
    val activity = context as FragmentActivity
    // With skipPartiallyExpanded set, the sheet has no half-open stop and opens straight to fully
    // expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Logs that the details sheet was opened
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time the sheet enters composition, not on every
        // recomposition. A sheet that leaves because alarm became null and then comes back logs
        // again.
        App.from(context).analytics.trackScreen(AlarmExpandedDetailsSheetKey())
    }

    // A swipe down, a scrim tap or back only calls onDetailsDismissed; the sheet leaves the screen
    // only once that makes the caller pass a null alarm.
    ModalBottomSheet(
        onDismissRequest = { viewModel.onDetailsDismissed(context) },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // The lookup result, not the parameter, is passed here. Each lambda's alarm is the one the
        // content hands back, which shadows the outer alarm.
        AlarmExpandedDetailsContent(
            modalState = sheetState,
            alarm = current,
            // No row of the sheet raises these two, and the list's view model has no plugin or export action.
            onClicePluginSection = { _, _ -> },
            onDismiss = { alarm -> viewModel.dismissAlarm(alarm) },
            onPauseAlarm = { alarm -> viewModel.pauseAlarm(alarm) },
            onScheduleAlarm = { alarm -> viewModel.scheduleAlarm(alarm) },
            onEditAlarm = { alarm -> viewModel.editAlarm(alarm) },
            onSetSnooze = { alarm -> viewModel.setSnooze(alarm) },
            onSetEnabled = { alarm -> viewModel.toggleEnabled(alarm) },
            onCopyAlarm = { alarm -> viewModel.copyAlarm(alarm) },
            onExportAlarm = { },
            onPreviewAlarm = { alarm -> viewModel.previewAlarm(activity, alarm) },
            onResetAlarm = { alarm -> viewModel.resetAlarm(alarm) },
            onShareAlarm = { alarm -> viewModel.shareAlarm(alarm) },
            onDuplicateAlarm = { alarm -> viewModel.duplicateAlarm(alarm) },
            onUpdateTime = { alarm -> viewModel.updateTime(alarm) },
            dismiss = { alarm -> viewModel.openAlarm(activity, alarm) },
            onEnabledChange = { alarm, enabled -> viewModel.setAlarmEnabled(alarm, enabled) },
            onWeekdayChanged = { alarm, day -> viewModel.toggleWeekday(alarm, day) },
            onEditLabel = { alarm -> viewModel.showLabelEditor(alarm) },
            onChallenge = { alarm -> challengeViewModel.saveAlarm(alarm) },
            onRingtone = { alarm -> viewModel.pickRingtone(activity, alarm) },
            onBedtime = { alarm -> viewModel.showBedtimeReminder(alarm) },
            onWeatherChanged = { alarm -> viewModel.setWeatherForecast(alarm) },
            onDelete = { alarm -> viewModel.showConfirmation(alarm) },
        )
    }
}

/**
 * Lists the alarm header and its detail sections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AlarmExpandedDetailsContent(
    modalState: SheetState,
    alarm: AlarmUiModel,
    onClicePluginSection: (AlarmUiModel, Int) -> Unit,
    onDismiss: (AlarmUiModel) -> Unit,
    onPauseAlarm: (AlarmUiModel) -> Unit,
    onScheduleAlarm: (AlarmUiModel) -> Unit,
    onEditAlarm: (AlarmUiModel) -> Unit,
    onSetSnooze: (AlarmUiModel) -> Unit,
    onSetEnabled: (AlarmUiModel) -> Unit,
    onCopyAlarm: (AlarmUiModel) -> Unit,
    onExportAlarm: (AlarmUiModel) -> Unit,
    onPreviewAlarm: (AlarmUiModel) -> Unit,
    onResetAlarm: (AlarmUiModel) -> Unit,
    onShareAlarm: (AlarmUiModel) -> Unit,
    onDuplicateAlarm: (AlarmUiModel) -> Unit,
    onUpdateTime: (AlarmUiModel) -> Unit,
    dismiss: (AlarmUiModel) -> Unit,
    onEnabledChange: (AlarmUiModel, Boolean) -> Unit,
    onWeekdayChanged: (AlarmUiModel, Int) -> Unit,
    onEditLabel: (AlarmUiModel) -> Unit,
    onChallenge: (AlarmUiModel) -> Unit,
    onRingtone: (AlarmUiModel) -> Unit,
    onBedtime: (AlarmUiModel) -> Unit,
    onWeatherChanged: (AlarmUiModel) -> Unit,
    onDelete: (AlarmUiModel) -> Unit,
) {
    // Three fixed items: header, detail sections, bottom spacer.
    LazyColumn {
        item {
            Column {
                // A tap on the header goes through the dismiss callback, which the sheet wires to
                // openAlarm.
                AlarmDetailsHeader(
                    alarm.label,
                    isEnabled = alarm.isActive,
                    onClick = { dismiss(alarm) },
                    onEnabledChange = { onEnabledChange(alarm, it) }
                )
            }
        }
        item {
            // Arguments are positional, so their order must match AlarmDetailsList's parameters.
            // The header-only callbacks dismiss and onEnabledChange are not passed on.
            AlarmDetailsList(
                alarm,
                onClicePluginSection,
                onDismiss,
                onPauseAlarm,
                onScheduleAlarm,
                onEditAlarm,
                onSetSnooze,
                onSetEnabled,
                onCopyAlarm,
                onExportAlarm,
                onPreviewAlarm,
                onResetAlarm,
                onShareAlarm,
                onDuplicateAlarm,
                onUpdateTime,
                onWeekdayChanged,
                onEditLabel,
                onChallenge,
                onRingtone,
                onBedtime,
                onWeatherChanged,
                onDelete,
            )
        }
        item {
            // The spacer is as tall as the navigation bar inset, so the last section can scroll
            // clear of the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
