/*
 * Supplies fixed composable content for a label-editing dialog: OK and Cancel button contents, a
 * label icon, a title and a hint, each kept as one shared lambda on the object.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.quanobex.moonworshipper.R

@Suppress("SpellCheckingInspection")
internal object AlarmLabelDialogSingletons {

  /**
   * The RowScope receiver matches the content slot of Material 3 buttons, and the string is read
   * during composition, so it follows the current locale.
   */
  internal val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ok),
    )
  }

  internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
    )
  }

  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it.
   */
  internal val labelIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_label_outline_white_24dp),
        contentDescription = null,
    )
  }

  internal val editLabelTitleContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.alarmListView_editLabelTitle),
    )
  }

  internal val editLabelHintContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.alarmListView_editLabelHint),
    )
  }
}
