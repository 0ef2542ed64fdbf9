/*
 * Hosts a Compose alarm list inside a classic Android view. Content applies the app theme,
 * AlarmList collects alarm list items from the view model and hands them to a scaffold whose
 * header and collapsed header both show the alerts, and DefaultColumn lays the items out as a grid
 * in the scaffold's body. DefaultColumn stores a scroll-to-top lambda in retryAction each time it
 * composes, so retryLoad only works after the list has composed at least once.
 */
package com.quanobex.moonworshipper.ui.main.list

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

import app.alarm8.AlarmListItem
import app.alarm8.AlarmListViewModel

import alerts.AlarmAlerts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.analytics.events.PurchaseSource

import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

import app.alarm.ui.AlarmCardItem
import app.alarm.ui.AlarmSectionRow
import app.alarm.ui.DorkyStatsCard
import app.alarm.ui.MissingPermissionsItemComposable
import app.alarm.ui.ObbeliaAlarmCardItem
import app.alarm.ui.PersistentAdCard
import app.alarm.ui.RedditCommunityCard
import app.alarm.ui.AlarmDialogsComposable as AlarmListOverlay
import components.AlarmListScrollListener

import kotlinx.coroutines.launch

import layout.AlarmListScaffold

import preferences.AlarmCardStyle

import app.theme.QualaVia as AppTheme

/**
 * Compose-based alarm list hosted in a classic view.
 */
class AlarmListComposeView(
    context: Context,
    attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    /**
     * Null until DefaultColumn first composes. After that it holds the lambda from the latest
     * composition.
     */
    private var retryAction: (() -> Unit)? = null

    /**
     * The listener is dropped, so callers get no scroll callbacks from this view.
     */
    fun setAlarmListScrollListener(alarmListScrollListener: AlarmListScrollListener) {
        // Intentionally a no-op.
    }

    @Composable
    override fun Content() {
        AppTheme {
            AlarmList()
        }
    }

    @Composable
    private fun AlarmList() {
        // Until the flow emits, the empty initial list leaves only the ad card and the trailing
        // spacer on screen. The viewModel call resolves against the nearest ViewModelStoreOwner,
        // so the lookup in DefaultColumn gets this same instance.
        val items = viewModel<AlarmListViewModel>().alarmListItems.collectAsState(initial = emptyList())
        // Not wrapped in remember, so a new style object is built on every recomposition of
        // AlarmList.
        val cardColors = AlarmCardStyle(context)

        AlarmListScaffold.Layout(
            header = {
                AlarmAlerts(items, null)
            },
            collapsedHeader = {
                AlarmAlerts(items, null)
            }
        ) {
            DefaultColumn(items, cardColors)
        }
        // Emitted after the scaffold, so the overlay draws on top of the list.
        AlarmListOverlay()
    }

    @Composable
    private fun DefaultColumn(
        items: State<List<AlarmListItem>>,
        cardColors: AlarmCardStyle
    ) {
        val viewModel = viewModel<AlarmListViewModel>()
        val gridState = rememberLazyGridState()
        val coroutineScope = rememberCoroutineScope()
        // Reassigned on every recomposition. The grid state and coroutine scope are remembered, so
        // the captured objects stay the same across recompositions. The scroll is launched because
        // scrollToItem suspends.
        retryAction = {
            coroutineScope.launch {
                gridState.scrollToItem(0)
            }
        }

        // Cards use light content unless the theme or one of the items asks for a dark look.
        val isLightContent =
            if (!AlarmListScaffold.usesThemeBackground() && !AlarmListScaffold.usesDynamicColors()) {
                // With neither theme background nor dynamic colors, an empty list or a list with
                // no dark item gives true, and one dark item gives false. Otherwise the result
                // follows the system night mode: light content unless the night mask equals
                // UI_MODE_NIGHT_YES.
                items.value.isEmpty() || items.value.none { it.isDark }
            } else {
                (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
                    Configuration.UI_MODE_NIGHT_YES
            }

        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Navigation bar insets come in pixels and are converted to dp with the current density.
        // This keeps the last cards and the side columns clear of the bar.
        val bottomPadding = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
        val startPadding = with(density) { WindowInsets.navigationBars.getLeft(density, layoutDirection).toDp() }
        val endPadding = with(density) { WindowInsets.navigationBars.getRight(density, layoutDirection).toDp() }

        // Adaptive columns are at least 320dp wide. For example, a 700dp-wide grid gives 700/320 →
        // 2 columns of 350dp each.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(320.dp),
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(start = startPadding, end = endPadding, bottom = bottomPadding)
        ) {
            // The fixed key keeps the ad card's identity stable while the items below it change,
            // and maxLineSpan stretches it across every column.
            item(key = "persistent_ad_card", span = { GridItemSpan(maxLineSpan) }) {
                PersistentAdCard(
                    viewModel.getPremiumCardResId(),
                    viewModel,
                    {
                        context.startActivity(
                            SubscriptionActivity.createIntent(context, PurchaseSource.PurchaseTrigger.Unknown)
                        )
                    },
                    {},
                    isLightContent
                )
            }

            // AlarmItem and ObbeliaItem are keyed by index, so those values must be unique across
            // both kinds, because lazy grids reject duplicate keys. The other entries have no key
            // and are tracked by position.
            for (alarmItem in items.value) {
                when (alarmItem) {
                    is AlarmListItem.TitleItem -> item(span = { GridItemSpan(maxLineSpan) }) {
                        AlarmSectionRow(
                            Modifier.animateItem(),
                            alarmItem.iconResId,
                            alarmItem.title,
                            if (alarmItem.usePrimaryColor) {
                                // usePrimaryColor picks the theme's primary color for the section
                                // row; otherwise the row uses onSurface.
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSurface
                            }
                        )
                    }

                    is AlarmListItem.AlarmItem -> item(key = alarmItem.index) {
                        // Tapping the card opens the alarm menu. The toggle callback ignores its
                        // second argument and passes only the alarm on.
                        AlarmCardItem(
                            Modifier.animateItem().padding(8.dp),
                            alarmItem.alarm,
                            cardColors.isCompact,
                            { viewModel.openAlarmMenu(alarmItem.alarm) },
                            { alarm, _ -> viewModel.toggleAlarm(alarm) }
                        )
                    }

                    is AlarmListItem.ObbeliaItem -> item(key = alarmItem.index) {
                        // The trailing lambda passes whatever the card reports straight to
                        // cancelObbelia.
                        ObbeliaAlarmCardItem(
                            Modifier.animateItem().padding(8.dp),
                            alarmItem.obbeliaAlarm
                        ) { viewModel.cancelObbelia(it) }
                    }

                    is AlarmListItem.StatsItem -> item { DorkyStatsCard(alarmItem.bestDayOfWeek) }

                    // These two entries are matched by equality, not by type.
                    AlarmListItem.MissingPermissionItem -> item { MissingPermissionsItemComposable() }

                    AlarmListItem.RedditCommunityItem -> item { RedditCommunityCard() }
                }
            }

            // The full-width spacer adds 8dp after the last row, on top of the bottom inset
            // padding.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }

    /**
     * Scrolls the alarm list back to the first item.
     */
    fun retryLoad() {
        // Does nothing if DefaultColumn has not yet composed.
        retryAction?.invoke()
    }

}
