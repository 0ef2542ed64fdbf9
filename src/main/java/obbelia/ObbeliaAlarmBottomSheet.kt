/*
 * Shows a modal bottom sheet where the user picks a sleep length from ten preset minute values on
 * a stepped slider and confirms it. The slider works on list indices, not minutes, so the display
 * labels and the numeric intervals share one index. Dismissing the sheet calls
 * disablePremiumPrompt on the shared AlarmListViewModel. Confirming goes through scheduleAlarm. If
 * the remote paywall flag is on and the feature is locked, it opens the subscription screen.
 * Otherwise it saves an absolute alarm time and, once the save reports done, starts the alarm
 * registrar and hides the sheet.
 */
package obbelia

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import app.analytics.events.PurchaseSource

import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity

import app.alarm8.AlarmListViewModel

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import app.preferences.AsyncPreferenceStore

import app.alarm.prefs.ObbeLiaPreference

import features.Feature

import app.theme.appFontFamily

import app.util.ContextUtils
import app.util.requireApp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ObbeliaAlarmBottomSheet() {
    // With skipPartiallyExpanded set, the sheet opens straight to full height and has no half-open
    // resting state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both this composable and the dialog call viewModel() under the same owner, so they receive
    // the same AlarmListViewModel instance.
    val viewModel = viewModel<AlarmListViewModel>()

    // A swipe or scrim tap ends in the same disablePremiumPrompt call that the confirm path makes
    // after hiding.
    ModalBottomSheet(
        onDismissRequest = { viewModel.disablePremiumPrompt() },
        sheetState = modalBottomSheetState,
    ) {
        ObbeliaAlarmDialog(modalBottomSheetState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ObbeliaAlarmDialog(
    sheetState: SheetState,
) {
    // Labels are shown to the user and parsed into minutes on the next line; both lists keep the
    // same order, so index i means the same choice in each.
    val intervalLabels = arrayOf("5", "10", "15", "20", "30", "45", "60", "75", "90", "120")
    val intervals = intervalLabels.map { it.toInt() }
    val viewModel = viewModel<AlarmListViewModel>()
    // This scope is tied to the composition and is used later to run the suspending sheet hide
    // animation.
    val state = rememberCoroutineScope()
    // The start index is indexOf(20), which is 3; the value 20 must stay in the list, since
    // indexOf would otherwise return -1 and the label lookup below would fail.
    var selectedIndex by remember {
        mutableIntStateOf(intervals.indexOf(20))
    }
    val context = LocalContext.current
    val app = context.requireApp
    Column(
        // Keeps the content above the navigation bar
        modifier = Modifier
            .padding(
                bottom = ContextUtils.pxToDp(
                    WindowInsets.navigationBars.getBottom(LocalDensity.current),
                    LocalContext.current
                ).dp
            )
    ) {
        Text(
            stringResource(R.string.notification_obbelia_alarm), modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp), fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.obbelia_title), modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp), fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = appFontFamily,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The range is 0..9 and steps is size minus 2, which is 8 inner stops, giving 10 positions
        // in all; rounding snaps a drag value such as 3.6 to index 4, which is 30 minutes.
        Slider(
            value = selectedIndex.toFloat(),
            onValueChange = { index : Float ->
                selectedIndex = index.roundToInt()
            },
            valueRange = 0f..intervals.lastIndex.toFloat(),
            steps = intervals.size - 2,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
        )
        // The label is read from the same selectedIndex the slider writes, so the text always
        // matches the slider position.
        Text(
            stringResource(
                R.string.obbelia_sleep_length,
                intervalLabels[selectedIndex]
            ),
            fontSize = 16.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The click reads selectedIndex as it stands at tap time and passes it on by value.
            TextButton(onClick = {
                scheduleAlarm(
                    app = app,
                    context = context,
                    intervals = intervals,
                    selectedIndex = selectedIndex,
                    state = state,
                    sheetState = sheetState,
                    viewModel = viewModel
                )
            }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(rememberVectorPainter(Icons.Filled.Check), contentDescription = null)
                    Text(
                        stringResource(R.string.date_time_set),
                        modifier = Modifier.padding(start = 8.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily
                    )
                }
            }
        }
    }
}

/**
 * Either redirects to the purchase flow or persists and schedules the alarm; the sheet is only
 * hidden on the second path.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun scheduleAlarm(
    app: App,
    context: Context,
    intervals: List<Int>,
    selectedIndex: Int,
    state: CoroutineScope,
    sheetState: SheetState,
    viewModel: AlarmListViewModel
) {
    // While the paywall is on and Obbelia is not unlocked, the subscription screen opens and
    // nothing is saved or scheduled; the sheet stays open.
    if (app.remoteConfigHolder.obbeliaPaywall && app.featureHolder.isUnlocked(Feature.Obbelia).not()) {
        context.startActivity(
            SubscriptionActivity.createIntentWithMessage(
                context,
                PurchaseSource.PurchaseTrigger.Obbelia
            )
        )
    } else {
        // The stored time is absolute wall-clock time. For example, index 3 gives 20 minutes, so
        // the result is now plus 1,200,000 ms.
        val alarmTime =  System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(intervals[selectedIndex].toLong())
        // The save runs asynchronously, and the registrar start and the sheet hide happen only
        // after onDone fires, so neither runs before the time is stored.
        app.preferences.saveAsync(
            ObbeLiaPreference(
                alarmTime
            ), object : AsyncPreferenceStore.CompletionCallback {
                override fun onDone() {

                    // The hide suspends until its animation ends, then waits 100 ms before
                    // disablePremiumPrompt runs, so the prompt flag changes only after the sheet
                    // is off screen.
                    state.launch {
                        sheetState.hide()
                        delay(100)
                        viewModel.disablePremiumPrompt()
                    }
                    // This call runs at once inside onDone rather than in the launched coroutine,
                    // so the registrar may start while the sheet is still animating away.
                    AlarmRegistrar.startForeground(context)
                }
            }
        )
    }
}
