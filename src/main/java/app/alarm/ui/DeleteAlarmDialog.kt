/*
 * Shows a confirmation dialog for deleting one alarm and routes its buttons to the list view
 * model. Confirming calls deleteAlarm, while cancel, the back key and a tap outside all call
 * dismissConfirmation with the same alarm.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.alarm8.AlarmListViewModel
import com.quanobex.moonworshipper.R

@Composable
fun DeleteAlarmDialog(
    alarmModel: AlarmUiModel,
) 
{
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner and creates one
    // only if none exists, so these calls reach the same view model as the hosting screen.
    val mainActivityViewModel: AlarmListViewModel = viewModel()

    // decorFitsSystemWindows is false so the window can extend under the system bars, and
    // systemBarsPadding keeps the content clear of them. Nothing here hides the dialog; it stays
    // shown until the caller stops composing it.
    AlertDialog(
        onDismissRequest = { mainActivityViewModel.dismissConfirmation(alarmModel) },
        confirmButton = {
            TextButton(
                onClick = {
                    mainActivityViewModel.deleteAlarm(alarmModel)
                },
            ) {
                Text(text = stringResource(id = R.string.alarmListView_deleteAlarmDialog_delete))
            }
        },
        modifier = Modifier.systemBarsPadding(),
        dismissButton = {
            TextButton(
                onClick = { mainActivityViewModel.dismissConfirmation(alarmModel) },
            ) {
                Text(text = stringResource(id = R.string.alarmListView_deleteAlarmDialog_cancel))
            }
        },
        icon = {
            Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
        },
        title = {
            Text(text = stringResource(id = R.string.alarmListView_deleteAlarmDialog_title))
        },
        text = {
            Text(text = stringResource(id = R.string.alarmListView_deleteAlarmDialog_message))
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            decorFitsSystemWindows = false
        )
    )
}
