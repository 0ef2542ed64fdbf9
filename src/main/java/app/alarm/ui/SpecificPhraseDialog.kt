/*
 * Shows a dialog for editing the phrase of an alarm's phrase-typing challenge, starting from the
 * phrase in the model. The typed text lives in remembered local state until OK is pressed. OK
 * opens the subscription screen when the puzzles feature is locked. Otherwise it hands a non-empty
 * phrase to the alarm view model. Dismissal calls clearPhraseState, and the error-coloured Clear
 * button, shown only for an existing challenge, calls removeAlarm with the alarm id.
 */
package app.alarm.ui

import alarm.AlarmViewModel
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm8.AlarmListViewModel
import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.util.ContextUtils.getApp
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import features.Feature

@Composable
fun SpecificPhraseDialog(context: Context, model: ChallengeUiModel.PhraseTypingChallengeModel) {
    val app = getApp(context)
    val viewModel: AlarmListViewModel = viewModel()

    val alarmViewModel: AlarmViewModel = viewModel()
    // The model's phrase is read only on first composition, so a later change to the model does
    // not reset what the user has typed.
    var specificPhrase by remember { mutableStateOf(model.phrase) }
    val onDismiss = { alarmViewModel.clearPhraseState() }
    val onConfirm = {
        // Custom phrases need the puzzles feature; otherwise open the subscription screen.
        if (!app.featureHolder.isUnlocked(Feature.Puzzles)) {
            val intent =
                SubscriptionActivity.createIntent(context, PurchaseTrigger.Puzzle)
            context.startActivity(intent)
        } else if (specificPhrase.isNotEmpty()) {
            alarmViewModel.savePhraseChallenge(model.alarmId, specificPhrase)
        }
    }
    // Only the alarm id is passed, so any text typed in the field plays no part in clearing.
    val onClearSpecificPhrase = {
        alarmViewModel.removeAlarm(model.alarmId)
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(android.R.string.ok))
            }
        },
        modifier = Modifier.imePadding(),
        dismissButton = {
            if (model.isExisting) {
                TextButton(
                    onClick = onClearSpecificPhrase,
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    Text(stringResource(R.string.clear))
                }
            }
        },
        icon = { Icon(Icons.Default.Edit, contentDescription = null) },
        title = { Text(stringResource(R.string.specific_phrase)) },
        text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // singleLine keeps the phrase on one line, so no newline can enter it.
                OutlinedTextField(
                    value = specificPhrase,
                    onValueChange = { specificPhrase = it },
                    label = { Text(stringResource(R.string.phrase)) },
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
