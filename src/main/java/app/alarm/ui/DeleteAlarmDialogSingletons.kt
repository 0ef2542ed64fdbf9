/*
 * Holds five fixed composable lambdas that supply the yes and no button labels, the delete icon,
 * the title and the centered verification message of an alarm-deletion dialog.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.quanobex.moonworshipper.R

/**
 * Each property is built once when the object is first used, so every read returns the same lambda
 * instance rather than a new one per recomposition.
 */
object DeleteAlarmDialogSingletons {
    // Confirm button label
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes))
    }

    // Cancel button label
    val lambda2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.no))
    }

    // Dialog icon
    val lambda3: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_delete_white_24dp), contentDescription = null)
    }

    // Dialog title
    val lambda4: @Composable () -> Unit = {
        Text(stringResource(R.string.alarmListView_delete))
    }

    // Dialog message
    val lambda5: @Composable () -> Unit = {
        Text(
            stringResource(R.string.delete_alarm_verification_message),
            textAlign = TextAlign.Center
        )
    }
}
