/*
 * Compose pieces for the alarm details sheet and the alarm card. They read an AlarmUiModel and
 * hand each user action back through the caller's callbacks with that model. Nothing here saves or
 * changes an alarm. The weather toggle passes a flipped copy to its callback instead of editing
 * the model. Most rows go through AlarmDetailRow, whose optional trailing slot shows the alarm's
 * current choice.
 */
package app.alarm.ui

import android.content.Context
import androidx.annotation.DrawableRes
import alarm.ads.FeatureSettings
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

/** The details sheet's header: the alarm's label (a tap opens the alarm) and its on/off switch. */
@Composable
internal fun AlarmDetailsHeader(label: ItemLabel, isEnabled: Boolean, onClick: () -> Unit, onEnabledChange: (Boolean) -> Unit) {
    // The whole row takes taps for onClick, while the Switch handles its own taps through
    // onEnabledChange.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label the space the switch leaves, and a long label is cut to one
        // line with an ellipsis.
        Text(label.label, modifier = Modifier.weight(1f), fontSize = 22.sp, fontFamily = QualaVia.dosisFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Switch(checked = isEnabled, onCheckedChange = onEnabledChange)
    }
}

/** The details sheet's sections, one row per action on the alarm. */
@Composable
internal fun AlarmDetailsList(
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
    onWeekdayChanged: (AlarmUiModel, Int) -> Unit,
    onEditLabel: (AlarmUiModel) -> Unit,
    onChallenge: (AlarmUiModel) -> Unit,
    onRingtone: (AlarmUiModel) -> Unit,
    onBedtime: (AlarmUiModel) -> Unit,
    onWeatherChanged: (AlarmUiModel) -> Unit,
    onDelete: (AlarmUiModel) -> Unit,
) {
    // Read once in composition so the weather row, which needs a Context, can be given one.
    val context = LocalContext.current
    // Each Triple is a title string, an icon and a callback. The loop below wraps every callback
    // so it receives this alarm.
    val rows = listOf(
        Triple(R.string.alarm_details_time, R.drawable.ic_alarm_white_24dp, onUpdateTime),
        Triple(R.string.alarm_details_label, R.drawable.ic_label_outline_white_24dp, onEditLabel),
        Triple(R.string.select_alarm_icon, R.drawable.ic_label_outline_white_24dp, onEditAlarm),
        Triple(R.string.alarm_details_wakeup_check, R.drawable.ic_alarm_check_24, onSetSnooze),
        Triple(R.string.alarm_details_pause, R.drawable.ic_pause, onPauseAlarm),
        Triple(R.string.alarm_details_dismiss, R.drawable.ic_stop_24, onDismiss),
        Triple(R.string.alarm_details_preview, R.drawable.ic_play, onPreviewAlarm),
        Triple(R.string.alarm_details_duplicate, R.drawable.ic_add_primary_24dp, onDuplicateAlarm),
        Triple(R.string.alarm_details_share, R.drawable.ic_description_24, onShareAlarm),
        Triple(R.string.alarm_details_reset, R.drawable.ic_update, onResetAlarm),
    )
    // Order on screen is the weekdays, the table rows, the rows showing a current choice, the
    // weather row when enabled, and delete last.
    Column {
        AlarmWeekdays(alarm, onWeekdayChanged)
        // Destructuring a Triple yields title, icon and action in that order.
        for ((title, icon, action) in rows) {
            AlarmDetailRow(title = stringResource(title), iconRes = icon, onClick = { action(alarm) })
        }
        // Rows that show the alarm's current choice after the title.
        AlarmDetailRow(stringResource(R.string.alarm_details_challenge), alarm.puzzleIcon ?: R.drawable.ic_puzzle_math, { TrailingText(alarm.puzzle) }) { onChallenge(alarm) }
        // The third positional argument fills trailingContent, and the trailing lambda is onClick.
        AlarmDetailRow(stringResource(R.string.alarm_details_ringtone), R.drawable.ic_volume_up_white_24dp, { TrailingText(alarm.ringtone) }) { onRingtone(alarm) }
        // A missing bedtime shows an empty trailing text; the row itself stays.
        AlarmDetailRow(stringResource(R.string.alarm_details_bedtime), R.drawable.outline_bed_24, { TrailingText(alarm.formattedBedTime ?: "") }) { onBedtime(alarm) }
        // The weather row appears only while the weather feature setting is enabled, with an
        // animated enter and exit.
        AnimatedVisibility(FeatureSettings.INSTANCE.weatherConfig.isEnabled) {
            WeatherSwitchContent(context, alarm, onWeatherChanged)
        }
        // No trailing content is passed, so the default empty slot is used.
        AlarmDetailRow(stringResource(R.string.alarm_details_delete), R.drawable.ic_delete_white_24dp) { onDelete(alarm) }
    }
}

/**
 * The trailing value of a row, in the dimmer onSurfaceVariant color and kept to one line with an
 * ellipsis.
 */
@Composable
private fun TrailingText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** The days the alarm repeats on, in the week's order (alarm.weekdays, keyed 1 Sunday to 7 Saturday); a tap turns one on or off. */
@Composable
internal fun AlarmWeekdays(alarm: AlarmUiModel, onWeekdayChanged: (AlarmUiModel, Int) -> Unit) {
    // SpaceBetween spreads the day circles across the full width, however many entries
    // alarm.weekdays has.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        // Entries are taken as day key and name in the order alarm.weekdays gives them, and that
        // order is the order on screen.
        for ((day, name) in alarm.weekdays) {
            // A day is filled when its key is in activeDays. For example, activeDays containing 2
            // fills the circle whose key is 2 with the primary color.
            val active = day in alarm.activeDays
            // clip comes before background and clickable, so both the fill and the tap ripple are
            // round. wrapContentSize comes last and centers the name inside the 40dp circle.
            Text(
                name,
                modifier = Modifier.size(40.dp).clip(CircleShape)
                    .background(if (active) MaterialTheme.colorScheme.primary else Color.Transparent)
                    .clickable { onWeekdayChanged(alarm, day) }
                    .wrapContentSize(),
                color = if (active) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

/** One row of the details sheet: icon, title and an optional trailing control. */
@Composable
internal fun AlarmDetailRow(
    title: String,
    @DrawableRes iconRes: Int,
    trailingContent: @Composable () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
) {
    // Padding is applied after clickable, so the padded area also takes taps.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the title
        // beside it.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onSurface)
        // weight(1f) gives the title whatever width is left after the icon and the trailing
        // content.
        Text(title, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
        trailingContent()
    }
}

/** The weather row's switch: on while the alarm shows the forecast; a change goes the way of the row's tap. */
@Composable
internal fun AlarmCategoryAction(alarm: AlarmUiModel, context: Context, onChange: (AlarmUiModel) -> Unit) {
    // The switch's new value is ignored and the model's flag is flipped instead, so what the
    // switch shows follows the model.
    Switch(checked = alarm.isWeatherForecastEnabled, onCheckedChange = { onShowWeatherClicked(context, alarm, onChange) })
}

/** Hands on the alarm with its weather forecast switched over. */
internal fun onShowWeatherClicked(context: Context, alarm: AlarmUiModel, onChange: (AlarmUiModel) -> Unit) {
    // Only the flag changes, and only on a copy; the passed model keeps its old value until the
    // callback's receiver stores the copy.
    onChange(alarm.copy(isWeatherForecastEnabled = !alarm.isWeatherForecastEnabled))
}

/** The card's second line: the label, then when the alarm rings next (or its days), dimmed while not enabled. */
@Composable
internal fun AlarmInfo(modifier: Modifier, alarm: AlarmUiModel, enabled: Boolean, showRingtone: Boolean, showChallenge: Boolean) {
    // Full color needs both the card enabled and the alarm active; if either is false, every line
    // is dimmed.
    val color = if (enabled && alarm.isActive) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
    Column(modifier = modifier) {
        Text(alarm.label.label, color = color, fontSize = 18.sp, fontFamily = QualaVia.dosisFontFamily, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // An inactive alarm, or one with no upcoming time, shows collapsedLabel. For example,
        // isActive false shows the days even when a time is set.
        Text(alarm.formattedUpcomingAlarmTime?.takeIf { alarm.isActive } ?: alarm.collapsedLabel, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The ringtone and challenge lines appear only when the caller asks for them.
        if (showRingtone) Text(alarm.ringtone, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (showChallenge) Text(alarm.puzzle, color = color, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
