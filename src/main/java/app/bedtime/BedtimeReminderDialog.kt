/*
 * Shows a dialog for setting one alarm's bedtime reminder, with a time input and a sleep span that
 * is recomputed on each recomposition as the picker changes. BedtimeReminderDialog owns the picker
 * state and a full-screen flag and passes them to renderBody. Small private helpers turn button
 * and checkbox events into AlarmsViewModel calls. OK saves the picked hour, minute and flag
 * through saveBedtime, while Cancel or a dismiss request calls dismissBedtimeReminder. A remove
 * button, shown only when the alarm already has a bedtime, calls saveBedtime with -1 for both hour
 * and minute.
 */
package app.bedtime

import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimeInput
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

import app.alarm.ui.AlarmUiModel as AlarmModel

import app.util.requireApp

import com.quanobex.moonworshipper.R

import alarm.ads.FeatureSettings

import androidx.compose.foundation.layout.imePadding

import app.screen.BedtimeReminderDialogKey

import androidx.compose.material3.TextButton

import org.joda.time.Interval
import org.joda.time.LocalDateTime

import alarms.AlarmsViewModel

/**
 * is24Hour is passed only to the picker state, so it changes how the time is entered and shown,
 * not the hour values that are saved.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BedtimeReminderDialog(alarmModel: AlarmModel, is24Hour: Boolean) {
    val context = LocalContext.current
    // The screen report below is keyed to Unit and fires once each time the dialog enters composition.
    // Without a saved bedtime, suggest eight hours before the alarm
    val defaultHour = (alarmModel.hour + 16) % 24
    // Example: an alarm at 6:30 gives (6 + 16) % 24 = 22, so the picker opens at 22:30.
    val defaultMinute = alarmModel.minute
    // The saved bedTime or the default is used only when the state is first created. Later
    // recompositions keep whatever the user has typed, even if alarmModel changes.
    val timePickerState = rememberTimePickerState(
        alarmModel.bedTime?.hour() ?: defaultHour,
        alarmModel.bedTime?.minute() ?: defaultMinute,
        is24Hour
    )
    // The flag starts from the alarm's stored fullscreen setting and is remembered without keys.
    // Edits stay local until OK passes the value to saveBedtime.
    val isFullScreenEnabledVar = remember { mutableStateOf(alarmModel.fullscreenBedtimeReminder) }
    val viewModel: AlarmsViewModel = viewModel()
    LaunchedEffect(Unit) {
        context.requireApp.analytics.trackScreen(BedtimeReminderDialogKey())
    }
    // Dismissing by back press or an outside tap and pressing Cancel both reach
    // dismissBedtimeReminder, so none of them saves the picker values.
    AlertDialog(
        onDismissRequest = { dismissAlarmAction(viewModel, alarmModel) },
        confirmButton = {
            TextButton(onClick = { saveAlarmTimeImpl(viewModel, alarmModel, timePickerState, isFullScreenEnabledVar) }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = Modifier.imePadding(),
        dismissButton = {
            TextButton(onClick = { dismissAlarmAction(viewModel, alarmModel) }) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        icon = {
            Icon(painterResource(R.drawable.ic_nightstand_white), contentDescription = null)
        },
        title = {
            Text(stringResource(R.string.bedtime_reminder_title))
        },
        text = {
            renderBody(timePickerState, alarmModel, context, viewModel, isFullScreenEnabledVar)
        },
        properties = DialogProperties(true, true, decorFitsSystemWindows = false)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private fun saveAlarmTimeImpl(
    viewModel: AlarmsViewModel,
    alarmModel: AlarmModel,
    timePickerState: TimePickerState,
    isFullScreenEnabledVar: MutableState<Boolean>
) {
    // The hour and minute are read at click time. TimePickerState reports hour as 0 to 23 whatever
    // is24Hour is.
    viewModel.saveBedtime(alarmModel, timePickerState.hour, timePickerState.minute, readFullScreenState(isFullScreenEnabledVar))
}

private fun dismissAlarmAction(viewModel: AlarmsViewModel, alarmModel: AlarmModel) {
    viewModel.dismissBedtimeReminder(alarmModel)
}

private fun enableAlarmAction(viewModel: AlarmsViewModel, alarmModel: AlarmModel) {
    // Passes -1 for both hour and minute and true for full screen. How those values are handled is
    // left to saveBedtime.
    viewModel.saveBedtime(alarmModel, -1, -1, true)
}

/**
 * Used by a tap on the whole row. The checkbox writes through applyFullScreenValue instead, and
 * both change the same state, so the two inputs stay in step.
 */
private fun flipFullScreen(fullScreenState: MutableState<Boolean>) {
    writeFullScreenState(fullScreenState, !readFullScreenState(fullScreenState))
}

private fun applyFullScreenValue(fullScreenState: MutableState<Boolean>, value: Boolean) {
    writeFullScreenState(fullScreenState, value)
}

private fun readFullScreenState(fullScreenState: MutableState<Boolean>): Boolean {
    return fullScreenState.value
}

private fun writeFullScreenState(fullScreenState: MutableState<Boolean>, value: Boolean) {
    fullScreenState.value = value
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun renderBody(
    timePickerState: TimePickerState,
    alarmModel: AlarmModel,
    context: Context,
    viewModel: AlarmsViewModel,
    isFullScreenEnabledVar: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both times sit on today's date (a bedtime after the alarm moves to the day before, as in
        // BedtimeAlarmScheduler.nextBedtime) and are rebuilt on each recomposition, so the shown span
        // follows the picker as it changes.
        val startTime = LocalDateTime.now().withHourOfDay(alarmModel.hour).withMinuteOfHour(alarmModel.minute).withSecondOfMinute(0).withMillisOfSecond(0)
        val bedtime = startTime.withHourOfDay(timePickerState.hour).withMinuteOfHour(timePickerState.minute).withSecondOfMinute(0).withMillisOfSecond(0)
        // Example: with the alarm at 7:00 and the picker at 23:30, the bedtime is after the alarm
        // and moves to yesterday, which gives 7 h 30 min. A picker at 1:15 stays today and gives 5
        // h 45 min. A bedtime equal to the alarm gives 0 h 0 min.
        val endTime = if (bedtime.isAfter(startTime)) bedtime.minusHours(24) else bedtime

        Spacer(Modifier.height(8.dp))
        TimeInput(timePickerState)
        Spacer(Modifier.height(8.dp))

        // The full-screen row is shown only when
        // FeatureSettings.INSTANCE.fullscreenBedtimeConfig.isEnabled is true. Otherwise the flag
        // keeps its initial value and is still saved by OK.
        val isLandscape = FeatureSettings.INSTANCE.fullscreenBedtimeConfig.isEnabled
        if (isLandscape) {
            val isFullScreenRow = Modifier.fillMaxWidth().padding(top = 8.dp)
            val rowClickable = isFullScreenRow.clickable { flipFullScreen(isFullScreenEnabledVar) }
            Row(
                modifier = rowClickable,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The negative offsets move only where the checkbox and label are drawn, not their
                // measured size, which pulls them left toward the row's edge.
                val checkModifier = Modifier.offset(x = (-12).dp)
                val switchChecked = readFullScreenState(isFullScreenEnabledVar)
                // The lambda is remembered with no keys, so it keeps the state object captured in
                // the first composition, the same object that the remembered flag in
                // BedtimeReminderDialog keeps.
                val checkCallback = remember { { it: Boolean -> applyFullScreenValue(isFullScreenEnabledVar, it) } }
                Checkbox(switchChecked, checkCallback, checkModifier)
                val labelString = stringResource(R.string.bedtime_full_screen_toggle)
                val labelPadding = Modifier.offset(x = (-16).dp)
                Text(labelString, modifier = labelPadding)
            }
        }

        val labelRow = Modifier.fillMaxWidth().padding(top = 8.dp)
        Row(
            modifier = labelRow,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.ic_alarm_white_24dp), contentDescription = null)
            Spacer(Modifier.width(8.dp))
            // Shows the alarm's label, so the user can tell which alarm the bedtime belongs to.
            Text(stringResource(R.string.bedtime_label, alarmModel.label.label))
        }

        // Sleep runs from the bedtime to the alarm. If that span can't be built (IllegalArgumentException, e.g. a
        // time in a daylight-saving gap), the sleep row is left out and an empty Text is shown in its place.
        val sleepSpan = try { Interval(endTime.toDateTime(), startTime.toDateTime()).toDuration() } catch (iae: IllegalArgumentException) { null }

        if (sleepSpan != null) {
            val sleepHours = sleepSpan.standardHours
            // standardMinutes counts the whole span in minutes, so subtracting the whole hours
            // leaves the remainder. For example, 450 minutes gives 7 hours and 450 - 420 = 30
            // minutes.
            val sleepMinutes = sleepSpan.standardMinutes - 60 * sleepHours
            val sleepRow = Modifier.fillMaxWidth().padding(top = 8.dp)
            Row(
                modifier = sleepRow,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val nightstandIcon = painterResource(R.drawable.ic_nightstand_white)
                Icon(nightstandIcon, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.bedtime_time_to_sleep, sleepHours, sleepMinutes), color = MaterialTheme.colorScheme.secondary)
            }
            Spacer(Modifier.height(8.dp))
        } else {
            Text("")
        }

        // The remove button appears only for an alarm that already has a saved bedtime.
        if (alarmModel.bedTime != null) {
            Spacer(Modifier.height(8.dp))
            val chipColors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
            // Keyed to viewModel and alarmModel, so the click lambda is rebuilt whenever either
            // one changes.
            val chipClick = remember(viewModel, alarmModel) { { enableAlarmAction(viewModel, alarmModel) } }
            TextButton(onClick = chipClick, colors = chipColors) {
                Text(stringResource(R.string.bedtime_remove))
            }
        }
    }
}
