/*
 * Holds ready-made composable lambdas for dialog slots: two button labels with a RowScope
 * receiver, so they fit a button's content parameter, and an icon, a title and a hint that take no
 * receiver. Each one reads its text or drawable from resources when it is composed.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanobex.moonworshipper.R

// Slot contents shared by the alarm dialogs.
internal object AlarmDialogComposables {
    /**
     * Kept as a value, so every dialog passes the same lambda instance.
     */
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok))
    }

    val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.skip))
    }

    val barcodeIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_puzzle_barcode),
            contentDescription = null
        )
    }

    val barcodeTitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.barcode_label_dialog_title))
    }

    val editLabelHintContent: @Composable () -> Unit = {
        Text(stringResource(R.string.alarmListView_editLabelHint))
    }
}
