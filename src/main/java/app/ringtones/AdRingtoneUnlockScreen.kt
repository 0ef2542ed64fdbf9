/*
 * Draws the ad-unlock screen for one ringtone and turns its taps into the caller's callbacks. The
 * watch-ad button goes through a remembered wrapper that sets a shared waiting flag before calling
 * onWatchAd, and that same flag disables the button, so quick repeated taps ask for the ad only
 * once. Because the flag is keyed on the ringtone's resource name, passing another ringtone starts
 * with a fresh flag and an enabled button.
 */
package app.ringtones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quanobex.moonworshipper.R
import j1.t_2

/**
 * Unlocking a ringtone by watching an ad: the star background, the mascot, the ringtone's name, a
 * button that shows the ad, one that opens the subscription offer, and close.
 */
@Composable
fun AdRingtoneUnlockScreen(
    ringtoneTitle: String,
    ringtoneResourceName: String,
    isUnlocked: Boolean,
    hasSubscription: Boolean,
    expirationHours: Long,
    onWatchAd: () -> Unit,
    onUnlockWithSubscription: () -> Unit,
    onClose: () -> Unit,
) {
    // True from the tap until the screen is shown again, so one tap asks for one ad.
    val waitingForAd = remember(ringtoneResourceName) { mutableStateOf(false) }
    // The wrapper is rebuilt only when a different onWatchAd is passed, and it holds the same
    // waitingForAd the button reads.
    val watchAd = remember(onWatchAd) { ModelProvider(onWatchAd, waitingForAd) }
    Box(Modifier.fillMaxSize()) {
        // The background layers come first in the Box, so the column below is painted over them.
        AdRingtoneUnlockComposables.iconLambda(t_2(currentComposer), 0)
        AdRingtoneUnlockComposables.starsContainerLambda(t_2(currentComposer), 0)
        AdRingtoneUnlockComposables.dividerLambda(t_2(currentComposer), 0)
        Column(
            Modifier.fillMaxSize().padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            MascotComposables.UnlockMascot(Modifier.size(160.dp), t_2(currentComposer), 0, 0)
            Text(
                stringResource(R.string.dialog_ringtone_ad_unlock_title, ringtoneTitle),
                style = MaterialTheme.typography.headlineSmall,
                textAlign = TextAlign.Center,
            )
            // Zero or negative hours hide the expiry line; for example 0 shows nothing and 24
            // shows the line with 24.
            if (expirationHours > 0) {
                Text(stringResource(R.string.dialog_ringtone_ad_unlock_expires, expirationHours), textAlign = TextAlign.Center)
            }
            // Once unlocked, the watch button is replaced by a confirmation text, so no further ad
            // can be requested here.
            if (isUnlocked) {
                Text(stringResource(R.string.dialog_ringtone_ad_unlocked), style = MaterialTheme.typography.titleMedium)
            } else {
                Button(onClick = { watchAd.invoke() }, enabled = !waitingForAd.value) {
                    Text(stringResource(R.string.dialog_ringtone_ad_unlock_watch))
                }
            }
            // Users who already have a subscription are not offered it again.
            if (!hasSubscription) {
                OutlinedButton(onClick = onUnlockWithSubscription) {
                    AdRingtoneUnlockComposables.outlinedButtonLambda(this, t_2(currentComposer), 0)
                }
            }
            TextButton(onClick = onClose) { Text(stringResource(R.string.dialog_ringtone_ad_unlock_close)) }
        }
    }
}

/** The watch-ad tap: marks the screen as waiting for the ad, then asks for it (ModelProvider's body). */
internal fun onWatchAdClicked(onWatchAd: () -> Unit, waitingForAd: MutableState<Boolean>): Any {
    // The flag is set before onWatchAd runs, so the button is already disabled on the next
    // recomposition; nothing here clears it again.
    waitingForAd.value = true
    // Passes on whatever onWatchAd returns, typed as Any.
    return onWatchAd()
}
