/*
 * Builds the statistics screen as Compose cards. statisticsSection lays out a grid in which each
 * cell calls one card composable, and each card collects one or more flows from StatsViewModel as
 * state and hands its body to statisticCard. statisticCard reads a subscription flag from a
 * FlagSource and, unless the card is highlighted or the flag is true, shows a tap-to-unlock row
 * instead of the body; tapping a locked card calls openSubscriptionScreen. The average-snooze card
 * adds a line chart built from the ratio history, whose marker label comes from formatChartLabel.
 * Cards with nullable values fall back to a not-available text when the value is null.
 */
package app.compose

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.common.ProvideVicoTheme
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.m3.common.rememberM3VicoTheme
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawingContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.features.stats.StatsViewModel
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.analytics.events.PurchaseSource
import app.profile.ui.SnoozeDismissRatioUiModel
import app.theme.appFontFamily as AppFontFamily
import java.text.NumberFormat

/**
 * Shared frame for the statistics cards: a rounded primary-container card with an icon on the left
 * and, on the right, the title above either the content slot or a locked prompt. When no
 * flagSource is passed, the default is built from the current context, and the locked decision
 * combines highlighted with the latest flag value.
 */
@Composable
fun statisticCard(
    title: String,
    @DrawableRes iconRes: Int,
    highlighted: Boolean = false,
    flagSource: FlagSource = ContextPreferenceState(LocalContext.current),
    content: @Composable () -> Unit
) {
    // collectAsState starts at false, so until the flag flow first emits true, any card that is
    // not highlighted renders locked and its tap opens the subscription screen.
    val subscriptionState =
        flagSource.getFlag()
            .collectAsState(initial = false)
    // Captured during composition because the onClick lambda runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Cards that are not marked as free stay locked until the user is subscribed
    val lockedState = !highlighted && !subscriptionState.value

    // The card is always clickable, but the click only acts while locked; taps on an unlocked card
    // do nothing.
    Card(
        onClick = { if (lockedState) openSubscriptionScreen(context) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Box {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                // The Row has no padding of its own, so this spacer provides the 16 dp left margin
                // before the icon.
                Spacer(Modifier.width(16.dp))
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "",
                    modifier = Modifier.padding(vertical = 16.dp).size(64.dp)
                )
                // Takes the width left after the 16 dp spacer and the 64 dp icon; its 16 dp
                // horizontal padding separates the text from the icon and the right edge.
                Column(
                    Modifier
                        .padding(horizontal = 16.dp, vertical = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily
                    )
                    Spacer(Modifier.height(4.dp))
                    // While locked, content() is never composed, so the card's value is hidden;
                    // the caller's collectAsState calls still run because they happen before
                    // statisticCard is invoked.
                    if (lockedState) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(R.string.tap_to_unlock),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Black,
                                fontFamily = AppFontFamily
                            )
                            // Padlock drawn 8 dp to the right of the unlock prompt and vertically
                            // centred with it.
                            Image(
                                painter = painterResource(R.drawable.asset_padlock),
                                contentDescription = null,
                                modifier = Modifier.padding(start = 8.dp).size(24.dp)
                            )
                        }
                    } else {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * GridCells.Adaptive(320.dp) fits as many columns as allow each to be at least 320 dp wide. For
 * example, 700 dp of width gives two columns, because (700 + 16) / (320 + 16) rounds down to 2,
 * each (700 − 16) / 2 = 342 dp wide. Below 656 dp, a single column is used.
 */
@Composable
fun statisticsSection(statsViewModel: StatsViewModel) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(320.dp),
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Full-width spacer and divider items span maxLineSpan, so they always start a new row;
        // the order of the item calls is the order on screen.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(8.dp))
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            HorizontalDivider()
        }
        // Each card occupies one cell. With two columns, the seven weekly cards flow two per row,
        // and the seventh sits alone in its row because the next spanning item forces a line
        // break.
        item { alarmsThisWeekCard(statsViewModel) }
        item { averageWakeupTimeCard(statsViewModel) }
        item { averageSnoozePerAlarmCard(statsViewModel) }
        item { longestSnoozeChainCard(statsViewModel) }
        item { weeklySnoozeCountCard(statsViewModel) }
        item { bestMorningCard(statsViewModel) }
        item { worstMorningCard(statsViewModel) }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(8.dp))
        }
        item(span = { GridItemSpan(maxLineSpan) }) {
            HorizontalDivider()
        }
        // The all-time card comes after a second spacer and divider, which separate it from the
        // weekly cards.
        item { allTimeCountersCard(statsViewModel) }
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * highlighted = true, so this count is shown whether or not the flag says subscribed.
 * collectAsState without an initial value reads the StateFlow's current value, so a number appears
 * on the first frame.
 */
@Composable
fun alarmsThisWeekCard(statsViewModel: StatsViewModel) {
    val timesFired = statsViewModel.alarmsTriggeredCount.collectAsState()
    statisticCard(
        title = stringResource(R.string.alarms_triggered),
        iconRes = R.drawable.asset_cute_alarm,
        highlighted = true
    ) {
        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = timesFired.value.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.this_week),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily
            )
        }
    }
}

/**
 * Not highlighted, so it stays locked without a subscription. Both flows are collected with an
 * initial 0, so each counter reads 0 until its flow first emits.
 */
@Composable
fun allTimeCountersCard(statsViewModel: StatsViewModel) {
    val totalDismisses = statsViewModel.totalAlarmsTriggered.collectAsState(0)
    val totalSnoozes = statsViewModel.totalSnoozeCount.collectAsState(0)
    statisticCard(
        title = stringResource(R.string.all_time_stats),
        iconRes = R.drawable.asset_trophy
    ) {
        Column(Modifier.fillMaxWidth()) {
            val dismiss = stringResource(R.string.total_dismiss_count)
            // NumberFormat.getInstance() formats with the default locale's grouping, e.g. 12345
            // becomes "12,345" in an English locale and "12.345" in a German one.
            val dismissCount =
                NumberFormat.getInstance().format(totalDismisses.value)
            statsDataPoint(dismiss, dismissCount)

            Spacer(Modifier.height(16.dp))

            val snooze = stringResource(R.string.total_snooze_count)
            val snoozeCount =
                NumberFormat.getInstance().format(totalSnoozes.value)
            statsDataPoint(snooze, snoozeCount)
        }
    }
}

/**
 * Shows the average snoozes per alarm, plus a trend chart when ratio history exists. The trend
 * flow is collected with an empty initial list, so the chart block stays hidden until a non-empty
 * list arrives.
 */
@Composable
fun averageSnoozePerAlarmCard(statsViewModel: StatsViewModel) {
    val snoozeStats = statsViewModel.averageSnoozePerAlarm.collectAsState()
    val trend = statsViewModel.snoozeDismissRatio.collectAsState(emptyList())
    statisticCard(
        title = stringResource(R.string.avg_snooze_per_alarm),
        iconRes = R.drawable.asset_moon_dorky
    ) {
        Column(Modifier.fillMaxWidth()) {
            // String.format with "%.1f" uses the default locale and rounds to one decimal, e.g.
            // 1.26 becomes "1.3", or "1,3" where the comma is the decimal separator.
            Text(
                text = String.format("%.1f", snoozeStats.value),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFontFamily
            )
            Text(
                text = stringResource(R.string.snoozes_per_wakeup),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily
            )

            // Add the sparkline chart under the average
            if (trend.value.isNotEmpty()) {
                Spacer(Modifier.height(24.dp))
                Text(
                    text = stringResource(R.string.weekly_trend),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily
                )
                Spacer(Modifier.height(8.dp))
                snoozeDismissRatioChart(trend.value)
            }
        }
    }
}

/**
 * Turns each history entry into one chart point, using its ratio as a Float for the y-value and
 * its formattedDate as the label. Both lists keep history order, so point i, label i and
 * history[i] stay aligned, which the marker lookup in formatChartLabel relies on.
 */
@Composable
private fun snoozeDismissRatioChart(history: List<SnoozeDismissRatioUiModel>) {
    val lineColor = MaterialTheme.colorScheme.secondary
    val entries = history.map { it.snoozeDismissRatio.toFloat() }
    val labels = history.map { it.formattedDate }
    val markerSize = 8.dp

    // Keyed on history, so the formatter lambda is rebuilt whenever the list changes and never
    // indexes into an outdated list.
    val formatter =
        remember(history) {
            DefaultCartesianMarker.ValueFormatter { context, targetList ->
                formatChartLabel(history, context, targetList)
            }
        }
    // The marker label is a pill with primary background and onPrimary text, padded by 8 on each
    // side, and uses the formatter above for its text; the indicator dot is markerSize (8 dp).
    val marker =
        rememberDefaultCartesianMarker(
            label = rememberTextComponent(
                color = MaterialTheme.colorScheme.onPrimary,
                textSize = 14.sp,
                padding = Insets(8f),
                background = rememberShapeComponent(
                    fill = Fill(MaterialTheme.colorScheme.primary.toArgb()),
                    shape = CorneredShape.Pill
                )
            ),
            valueFormatter = formatter,
            indicatorSize = markerSize
        )

    // Chart lines and text pick up the Material colour scheme through the M3 chart theme, using
    // primary for lines and onPrimaryContainer for text.
    ProvideVicoTheme(
        rememberM3VicoTheme(
            lineColor = MaterialTheme.colorScheme.primary,
            textColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
    ) {
        // labels, marker and entries are passed in the same history order in which they were built
        // above.
        SnoozeDismissRatioChartContent(
            labels,
            marker,
            entries,
            lineColor.value.toLong()
        ).invoke(j1.t_2(currentComposer), 0)
    }
}

/**
 * Builds the marker text from the first target only, using its x value truncated to Int as an
 * index into history; for example, a target at x = 2.0 shows history[2].pinLabel. An empty target
 * list yields an empty label. The drawing context is not used.
 */
private fun formatChartLabel(
    history: List<SnoozeDismissRatioUiModel>,
    context: CartesianDrawingContext,
    targetList: List<CartesianMarker.Target>
): CharSequence {
    val target = targetList.firstOrNull()
    return target?.let {
        history[it.x.toInt()].pinLabel
    }
        ?: ""
}

/**
 * averageWakeTime is nullable. When it has a value, the text is shown large in the primary colour;
 * when it is null, the not-available text is shown smaller and lighter. The "this week" caption
 * appears in both cases.
 */
@Composable
fun averageWakeupTimeCard(statsViewModel: StatsViewModel) {
    val averageTime = statsViewModel.averageWakeTime.collectAsState()
    statisticCard(
        title = stringResource(R.string.average_wake_time),
        iconRes = R.drawable.asset_sun_yawning_padded
    ) {
        Column {
            averageTime.value?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFontFamily
                )
            } ?: run {
                Text(
                    text = stringResource(R.string.not_available),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                )
            }
            Text(
                text = stringResource(R.string.this_week),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily
            )
        }
    }
}

/**
 * highlighted = true, so it is visible without a subscription. When a value exists, the
 * least-snoozes heading is followed by each string from values(), one Text per line in the order
 * returned; when it is null, only the not-available text is shown, with no heading.
 */
@Composable
fun bestMorningCard(statsViewModel: StatsViewModel) {
    val bestMorning = statsViewModel.bestMorning.collectAsState()
    statisticCard(
        title = stringResource(R.string.best_morning),
        iconRes = R.drawable.asset_sun_smiling_padded,
        highlighted = true
    ) {
        Column(Modifier.fillMaxWidth()) {
            bestMorning.value?.let {
                Text(
                    text = stringResource(R.string.least_snoozes),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFontFamily
                )
                for (line in it.values()) {
                    Text(
                        text = line,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFontFamily
                    )
                }
            } ?: run {
                Text(
                    text = stringResource(R.string.not_available),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                )
            }
        }
    }
}

/**
 * Shows the chain's count in large text and its dayOfWeek below it; a null chain shows only the
 * not-available text. Not highlighted, so it is locked without a subscription.
 */
@Composable
fun longestSnoozeChainCard(statsViewModel: StatsViewModel) {
    val longestSnoozeChain = statsViewModel.longestSnoozeChain.collectAsState()

    statisticCard(
        title = stringResource(R.string.longest_snooze_chain),
        iconRes = R.drawable.asset_moon_snoozing_small
    ) {
        Column(Modifier.fillMaxWidth()) {
            longestSnoozeChain.value?.let { chain ->
                Text(
                    text = "${chain.count}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFontFamily
                )
                Text(
                    text = chain.dayOfWeek,
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                )
            } ?: run {
                Text(
                    text = stringResource(R.string.not_available),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                )
            }
        }
    }
}

/**
 * Same layout as bestMorningCard, but with the most-snoozes heading and no highlighted flag, so it
 * stays locked until the subscription flag is true.
 */
@Composable
fun worstMorningCard(statsViewModel: StatsViewModel) {
    val worstMorning = statsViewModel.worstMorning.collectAsState()
    statisticCard(
        title = stringResource(R.string.worst_morning),
        iconRes = R.drawable.asset_coffee_chunky
    ) {
        Column(Modifier.fillMaxWidth()) {
            worstMorning.value?.let {
                Text(
                    text = stringResource(R.string.most_snoozes),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFontFamily
                )
                for (line in it.values()) {
                    Text(
                        text = line,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFontFamily
                    )
                }
            } ?: run {
                Text(
                    text = stringResource(R.string.not_available),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Light,
                    fontFamily = AppFontFamily
                )
            }
        }
    }
}

/**
 * Shows the snoozeCount StateFlow's current value as plain toString() text, with no locale
 * grouping unlike the all-time counters.
 */
@Composable
fun weeklySnoozeCountCard(statsViewModel: StatsViewModel) {
    val snoozeStats = statsViewModel.snoozeCount.collectAsState()
    statisticCard(
        title = stringResource(R.string.weekly_snooze_count),
        iconRes = R.drawable.asset_calendar_snoozing
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                text = snoozeStats.value.toString(),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 32.sp,
                fontWeight = FontWeight.Black,
                fontFamily = AppFontFamily
            )

            Text(
                text = stringResource(R.string.total_snoozes),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily
            )
        }
    }
}

/**
 * Builds the subscription intent from the given context with
 * PurchaseSource.PurchaseTrigger.StatsScreen as its trigger and starts it immediately. In this
 * file it is called only from a locked card's click handler, with the context captured during
 * composition.
 */
fun openSubscriptionScreen(context: Context) {
    val intent =
        SubscriptionActivity.createIntentWithMessage(
            context,
            PurchaseSource.PurchaseTrigger.StatsScreen
        )
    context.startActivity(
        intent
    )
}

/**
 * Shows the value above its title. In the optional icon, size(24.dp) comes before padding(top =
 * 4.dp), so the padding sits inside the 24 dp box and leaves a 24 × 20 dp area for the image. In
 * this file, the callers in allTimeCountersCard pass no icon, so no image is drawn there.
 */
@Composable
fun statsDataPoint(
    title: String,
    value: String,
    @DrawableRes icon: Int? = null
) {
    Column {
        Text(
            text = value,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Black,
            fontFamily = AppFontFamily
        )
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily
        )
        icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(24.dp).padding(top = 4.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }
    }
}
