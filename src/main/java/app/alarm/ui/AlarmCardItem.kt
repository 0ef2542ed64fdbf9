/*
 * Draws two kinds of alarm card in Compose: a regular card whose colors, text tints and switch
 * follow alarm.isActive, and a card for ObbeliaAlarmUiModel that always appears switched on and
 * shows a live relative countdown. Both use the same layout: a 16dp-padded column with a 48sp
 * single-line time and a switch on top, and a details row below. Neither card changes its model;
 * taps and toggles go back to the caller through callbacks, so what is shown changes only when the
 * caller passes a new model. The countdown composable owns a coroutine that rewrites a remembered
 * text state every second and restarts when the alarm timestamp changes.
 */
package app.alarm.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alarm8.ObbeliaAlarmUiModel
import app.theme.QualaVia
import app.theme.AlarmCardColorsKt
import net.danlew.android.joda.DateUtils
import com.quanobex.moonworshipper.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * The switch shows alarm.isActive and only reports the requested value through
 * onToggleAlarmActive, so it flips only after the caller supplies an updated model. A tap anywhere
 * else on the card calls onClick.
 */
@Composable
fun AlarmCardItem(
    modifier: Modifier = Modifier,
    alarm: AlarmUiModel,
    enabled: Boolean,
    onClick: () -> Unit,
    onToggleAlarmActive: (alarm: AlarmUiModel, isActive: Boolean) -> Unit
) {
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        shape = RoundedCornerShape(12.dp),
        colors = AlarmCardColorsKt.alarmCardColors(alarm.isActive, currentComposer, 0),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Box(modifier = Modifier.padding(16.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = alarm.formattedAlarmTime,
                        color = if (alarm.isActive) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            // Inactive alarms draw the time, and the chevron below, in
                            // onSurfaceVariant rather than onSurface.
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = QualaVia.dosisFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Switch(
                        checked = alarm.isActive,
                        onCheckedChange = { onToggleAlarmActive.invoke(alarm, it) },
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives AlarmInfo all the width left after the 24dp chevron, so
                    // long info content is squeezed instead of pushing the chevron off the card.
                    AlarmInfo(
                        Modifier.weight(1f),
                        alarm,
                        enabled,
                        false,
                        false
                    )

                    // With a null contentDescription, accessibility services treat the chevron as
                    // decorative.
                    Icon(
                        painterResource(id = R.drawable.outline_chevron_forward_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp),
                        tint = if (alarm.isActive) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                }
            }
        }
    }
}

/**
 * Unlike AlarmCardItem, this card has no click handler, so the switch is its only interactive
 * element. Its colors are read once and reused for every text, the switch track and the countdown.
 */
@Composable
fun ObbeliaAlarmCardItem(
    modifier: Modifier = Modifier,
    alarm: ObbeliaAlarmUiModel,
    onToggle: (ObbeliaAlarmUiModel) -> Unit,
) {
    val colors = AlarmCardColorsKt.obbeliaCardColors(currentComposer, 0)
    Card(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 80.dp),
        shape = RoundedCornerShape(12.dp),
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Box(modifier = Modifier.padding(16.dp)) {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = alarm.formattedAlarmTime,
                        color = colors.contentColor,
                        fontSize = 48.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = QualaVia.dosisFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // checked is fixed to true, so the switch always renders as on. A tap calls
                    // onToggle with the alarm and discards the new checked value, so the caller
                    // decides what a toggle means.
                    Switch(
                        checked = true,
                        onCheckedChange = { onToggle.invoke(alarm) },
                        colors = SwitchDefaults.colors(checkedTrackColor = colors.contentColor),
                    )
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(R.string.obbelia_alarm_title),
                        color = colors.contentColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = QualaVia.dosisFontFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    ObbeliaUpcomingAlarmTime(alarm = alarm, colors = colors)
                }
            }
        }
    }
}

/**
 * Shows the time until alarm.alarmTimestamp as relative text and refreshes it while composed.
 */
@Composable
private fun ObbeliaUpcomingAlarmTime(
    alarm: ObbeliaAlarmUiModel,
    colors: CardColors
) {
    // DateUtils needs a Context to build localized relative-time strings.
    val context = LocalContext.current
    // This scope is tied to the composition and is cancelled when this composable leaves it, which
    // also ends the refresh loop.
    val scope = rememberCoroutineScope()
    // The running loop is kept here so that a restarted effect can cancel the previous one.
    var job by remember { mutableStateOf<Job?>(null) }
    // The model's preformatted text is shown until the first tick. remember has no key, so this
    // value is not reset when the alarm changes, but the restarted loop overwrites it straight
    // away.
    var formattedTime by remember {
        mutableStateOf(alarm.formattedUpcomingAlarmTime)
    }

    // Keyed on the timestamp, so a new timestamp restarts the effect. The loop runs in the
    // remembered scope, not in the effect's own scope, so a restart does not stop it. The old job
    // is cancelled by hand because otherwise two loops would alternate writes for different times.
    LaunchedEffect(alarm.alarmTimestamp) {
        job?.cancel()
        // Refreshes the relative time text once per second while the scope is active
        job = scope.launch {
            while (isActive) {
                withContext(Dispatchers.Default) {
                    // FORMAT_ABBREV_RELATIVE asks for the abbreviated form. The first character is
                    // then uppercased, for example "in 5 min" becomes "In 5 min". Locale.ROOT
                    // keeps this casing from varying with the device locale.
                    formattedTime = DateUtils.getRelativeTimeSpanString(
                        context,
                        DateTime(alarm.alarmTimestamp),
                        DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString().replaceFirstChar {
                        it.uppercase(Locale.ROOT)
                    }
                }
                // The delay runs after formatting finishes, so each cycle takes slightly more than
                // one second.
                delay(1000)
            }
        }
    }

    Text(
        text = formattedTime,
        color = colors.contentColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = QualaVia.dosisFontFamily,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
