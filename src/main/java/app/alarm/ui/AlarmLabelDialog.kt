/*
 * Shows a dialog for editing an alarm's custom label, keeping the typed text in local Compose
 * state until the user confirms. Confirming hands the text to the shared AlarmListViewModel
 * through renameAlarm. Cancel, back press and tapping outside all route to dismissLabelEditor.
 * Opening the dialog also records one screen view in the app's analytics.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm8.AlarmListViewModel
import app.screen.AlarmLabelDialogKey
import app.util.ContextUtils
import app.util.findActivity
import com.quanobex.moonworshipper.R

@Composable
fun AlarmLabelDialog(alarmModel: AlarmUiModel) {
    val context = LocalContext.current
    context.findActivity()
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so this dialog
    // talks to the same AlarmListViewModel as any other composable under that owner.
    val viewModel: AlarmListViewModel = viewModel()
    // Starts from the current label only when it is a CustomLabel and falls back to an empty field
    // otherwise. Because remember has no key, the text survives recompositions, and a new
    // alarmModel passed into the same dialog does not reset it.
    var labelText by remember { mutableStateOf((alarmModel.label as? ItemLabel.CustomLabel)?.label ?: "") }
    // Keying on Unit runs the tracking call once, when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        ContextUtils.requireApp(context).analytics.trackScreen(AlarmLabelDialogKey())
    }
    // The dialog has no visibility flag of its own; every button and dismiss path only calls the
    // view model.
    AlertDialog(
        modifier = Modifier.imePadding(),
        onDismissRequest = { viewModel.dismissLabelEditor(alarmModel) },
        confirmButton = {
            TextButton(
                onClick = {
                    viewModel.renameAlarm(alarmModel, labelText)
                }) {
                Text(text = stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    viewModel.dismissLabelEditor(alarmModel)
                }) {
                Text(text = stringResource(R.string.cancel))
            }
        },
        icon = {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        },
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = "Edit Label"
                )
            }
        },
        text = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each keystroke replaces labelText, and the OK button sends that value as typed,
                // which may be empty.
                TextField(
                    value = labelText,
                    onValueChange = { labelText = it },
                    label = {
                        Text(
                            text = "Enter alarm label",
                            color = Color.Gray
                        )
                    },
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
