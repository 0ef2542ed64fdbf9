/*
 * Shows a ringtone picker that splits the given ringtones into an available section and, for users
 * without the ringtones feature, a locked section. While the list is null it shows a spinner, and
 * when it is empty it shows a message. The split runs on the IO dispatcher inside a LaunchedEffect
 * and is stored in a remembered RingtoneListState, which the LazyColumn reads. Card taps select
 * through the view model and log an analytics event. Taps on locked cards start either the
 * ad-unlock screen or the subscription screen, chosen by a remote flag.
 */
package app.ringtones2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneUnlockActivity
import app.analytics.events.PurchaseSource
import app.analytics.events.PurchaseTrigger
import features.Feature
import app.media.Ringtone2
import app.media.WakeyMediaItem
import app.theme.QualaVia.dosisFontFamily
import app.ringtone2.RingtonePickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders one of three states from ringtones: null means loading, empty means no ringtones, and
 * anything else renders the two-section list once the background split has produced listState.
 */
@Composable
fun WakeyRingtonePickerScreen(
    ringtones: List<Ringtone2>?,
    ringtonePickerViewModel: RingtonePickerViewModel,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val appComponent = App.from(context)
    val entitlements = appComponent.featureHolder
    val appConfig = appComponent.remoteConfigHolder
    val appStatePreferences = appComponent.wakeySimplePrefs
    // True when the ringtones feature is unlocked. Every WakeyMediaItem is then available and
    // unlocked, and the locked section is never shown.
    val hasRingtones = entitlements.isUnlocked(Feature.RingtonesFeature)
    // Read on each recomposition. It decides whether locked taps go to the ad-unlock activity or
    // the subscription activity, and whether isRingtoneLocked looks at ad unlocks at all.
    val adBasedRingtonesEnabled = appConfig.adBasedRingtonesEnabledFlag

    // Both flows are collected as state, so a selection change recomposes the cards and also
    // restarts the LaunchedEffect, because both values are among its keys.
    val selectedRingtone by ringtonePickerViewModel.selectedRingtoneFlow.collectAsState()
    val alternateSelectedRingtone by ringtonePickerViewModel.activeRingtoneFlow.collectAsState()

    // Starts as null, so the non-empty branch draws nothing until the first split finishes.
    // remember has no keys, so the previous split stays on screen while a new one is computed.
    var listState by remember { mutableStateOf<RingtoneListState?>(null) }
    // Any change in these five values cancels the running split and starts a new one.
    val listStateKey = arrayOf(
        ringtones,
        hasRingtones,
        adBasedRingtonesEnabled,
        selectedRingtone,
        alternateSelectedRingtone,
    )

    LaunchedEffect(*listStateKey) {
        if (ringtones != null) {
            // The preference reads for each ringtone run off the main thread.
            withContext(Dispatchers.IO) {
                var available = mutableListOf<Ringtone2>()
                var unlockable = mutableListOf<Ringtone2>()
                ringtones.forEach { ringtone ->
                    if (ringtone is WakeyMediaItem) {
                        val isFree = ringtone.isSystem
                        val adUnlockedRingtoneActive =
                            appStatePreferences.isAdUnlockedRingtoneActive(ringtone.resourceName)
                        val adRingtoneUnlockTime =
                            appStatePreferences.getAdUnlockedRingtoneTimestamp(ringtone.resourceName)
                        // An ad unlock counts only when its marker is set and its stored timestamp
                        // is strictly later than now. For example, a timestamp equal to the
                        // current millis counts as expired.
                        val adRingtoneActive =
                            adUnlockedRingtoneActive && adRingtoneUnlockTime != null && adRingtoneUnlockTime > System.currentTimeMillis()
                        // Subscribed users, system ringtones and ringtones with a live ad unlock
                        // go to available, and every other WakeyMediaItem goes to unlockable.
                        if (hasRingtones || isFree || adRingtoneActive) {
                            available.add(ringtone)
                        } else {
                            unlockable.add(ringtone)
                        }
                    } else {
                        // Ringtones that are not WakeyMediaItem are never gated and always land in
                        // available.
                        available.add(ringtone)
                    }
                }
                // The whole state is replaced in one assignment, so the list switches from the old
                // split to the new one in a single recomposition.
                listState = RingtoneListState(
                    available = available,
                    unlockable = unlockable
                )
            }
        }
    }

    // A null list means the caller has not loaded ringtones yet, and this takes priority over any
    // listState left over from earlier.
    if (ringtones == null) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading state while ringtones are null
            CircularProgressIndicator()
        }
    } else if (ringtones.isEmpty()) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.ringtonesScreen_empty),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    } else {
        // When ringtones is non-empty but listState is still null, nothing is drawn here until the
        // effect finishes.
        listState?.also { renderList ->
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (renderList.available.isNotEmpty()) {
                    item {
                        // The header reads "all" when the user is subscribed or nothing is locked.
                        // If the user is not subscribed and, say, three items are locked, this
                        // section is headed "available" and the locked three follow under "all".
                        val sectionHeaderText =
                            if (hasRingtones || renderList.unlockable.isEmpty())
                                stringResource(R.string.ringtonesScreen_section_all)
                            else
                                stringResource(R.string.ringtonesScreen_section_available)
                        SectionHeader(
                            text = sectionHeaderText
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                    items(renderList.available) { ringtone ->
                        val isSelected = selectedRingtone?.compareTo(ringtone) == 0
                        val isActive = alternateSelectedRingtone?.compareTo(ringtone) == 0
                        // The lock state is worked out again at composition rather than taken from
                        // the split. This call can also remove an expired ad-unlock record from
                        // preferences while the list is being drawn.
                        val isLockedCurrent = isRingtoneLocked(
                            ringtone,
                            hasRingtones,
                            adBasedRingtonesEnabled,
                            appStatePreferences
                        )
                        // RingtoneCardItem decides which callback runs. onCardClick selects the
                        // ringtone through the view model with true and logs a PurchaseTrigger
                        // event for it.
                        RingtoneCardItem(
                            modifier = Modifier.fillMaxWidth(),
                            isSelected = isSelected,
                            alternateActive = isActive,
                            locked = isLockedCurrent,
                            ringtone = ringtone,
                            onLockedClick = {
                                if (ringtone is WakeyMediaItem) {
                                    // If the context is not an Activity, the safe calls below
                                    // launch nothing.
                                    val activity = context as? android.app.Activity
                                    if (adBasedRingtonesEnabled) {
                                        // Both unlock routes use request code 42, so a result
                                        // handler cannot tell them apart by code alone.
                                        activity?.startActivityForResult(
                                            AdRingtoneUnlockActivity.createIntent(context, ringtone.resourceName),
                                            42
                                        )
                                    } else {
                                        activity?.startActivityForResult(
                                            SubscriptionActivity.createIntent(
                                                context,
                                                PurchaseSource.PurchaseTrigger.WakeyRingtones
                                            ), 42
                                        )
                                    }
                                }
                            },
                            onCardClick = {
                                ringtonePickerViewModel.selectRingtone(ringtone, true)
                                appComponent.analytics.trackEvents(PurchaseTrigger(ringtone))
                            }
                        )
                    }
                }
                // The locked section exists only for users without the ringtones feature who have
                // at least one gated ringtone.
                if (!hasRingtones && renderList.unlockable.isNotEmpty()) {
                    item {
                        SectionHeader(
                            text = stringResource(R.string.ringtonesScreen_section_all)
                        )
                    }
                    items(renderList.unlockable) { ringtone ->
                        val isSelected = selectedRingtone?.compareTo(ringtone) == 0
                        val isActive = alternateSelectedRingtone?.compareTo(ringtone) == 0
                        // Items here are drawn locked without calling isRingtoneLocked, so no
                        // expired ad-unlock record is cleaned up for them.
                        val isLockedCurrent = true
                        RingtoneCardItem(
                            modifier = Modifier.fillMaxWidth(),
                            isSelected = isSelected,
                            alternateActive = isActive,
                            locked = isLockedCurrent,
                            ringtone = ringtone,
                            onLockedClick = {
                                if (ringtone is WakeyMediaItem) {
                                    // Same unlock routing as the available section: the ad-unlock
                                    // activity for the ringtone's resourceName when the flag is
                                    // on, and the subscription screen otherwise.
                                    val activity = context as? android.app.Activity
                                    if (adBasedRingtonesEnabled) {
                                        activity?.startActivityForResult(
                                            AdRingtoneUnlockActivity.createIntent(
                                                context,
                                                ringtone.resourceName
                                            ),
                                            42
                                        )
                                    } else {
                                        activity?.startActivityForResult(
                                            SubscriptionActivity.createIntent(
                                                context,
                                                PurchaseSource.PurchaseTrigger.WakeyRingtones
                                            ), 42
                                        )
                                    }
                                }
                            },
                            onCardClick = {
                                ringtonePickerViewModel.selectRingtone(ringtone, true)
                                appComponent.analytics.trackEvents(PurchaseTrigger(ringtone))
                            })
                    }
                }
            }
        }
    }
}

/**
 * Draws a bold, 14sp section title in the Dosis font family with 4dp horizontal padding, in the
 * theme's onSurface color.
 */
@Composable
internal fun SectionHeader(
    text: String
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = dosisFontFamily
    )
}

/**
 * Decides whether one card shows as locked, checking in order: the item type, the subscription,
 * the system flag, then the ad unlock. For example, a non-system WakeyMediaItem for an
 * unsubscribed user with ads disabled is locked even if it has a live ad unlock. With ads enabled,
 * it is unlocked only while its unlock timestamp is in the future.
 */
private fun isRingtoneLocked(
    ringtone: Ringtone2,
    hasRingtones: Boolean, // This is the subscription state
    adBasedRingtonesEnabled: Boolean,
    appStatePreferences: AppStatePreferences
): Boolean {
    // 1. Not a locked type? Then unlocked (considered a free item).
    if (ringtone !is WakeyMediaItem) {
        return false
    }

    // At this point, ringtone IS a WakeyMediaItem and considered "locked" by default.

    // 2. Does the user have the main subscription? If yes, it's unlocked.
    if (hasRingtones) {
        return false
    }

    // 3. Is the ringtone a free one?
    if (ringtone.isSystem) {
        return false
    }

    // If not subscribed and not free, check ad-based unlock status (if ads are enabled)
    if (adBasedRingtonesEnabled && appStatePreferences.isAdUnlockedRingtoneActive(ringtone.resourceName)) {
        // Ad-unlock is considered active for display ONLY if it's truly valid (i.e., not expired).
        // We need the timestamp for this.
        val adUnlockTimestamp = appStatePreferences.getAdUnlockedRingtoneTimestamp(ringtone.resourceName)

        // A timestamp equal to now counts as expired. This takes the cleanup branch, which writes
        // to preferences as a side effect of the lock check.
        if (adUnlockTimestamp != null && adUnlockTimestamp > System.currentTimeMillis()) {
            // The stored flag is set AND the timestamp indicates it's not expired. So, show as unlocked.
            return false
        } else {
            // The flag is set, but the timestamp is missing or expired.
            // Treat as locked.
            appStatePreferences.removeAdUnlockedRingtone(ringtone.resourceName) // Clean up stale/expired flag
            return true // Effectively locked due to expired or invalid ad unlock
        }
    }

    // Locked by default
    return true
}
