/*
 * Holds one shared lazy-list item content that renders a wakeup-check heading followed by its
 * description, both full width with 32dp side padding and the app font family.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.R
import app.theme.appFontFamily

internal object WakeupCheckBottomSheetSingletons {
  /**
   * The 8dp spacer plus the description's 16dp top padding leaves 24dp between the two texts. The
   * description uses onSurfaceVariant at 16sp medium weight, against the 20sp semibold heading.
   */
  internal var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
    Text(text = stringResource(id = R.string.wakeup_check), modifier =
        Modifier.fillMaxWidth().padding(horizontal = 32.dp), fontSize = 20.sp, fontWeight =
        FontWeight.SemiBold, fontFamily = appFontFamily)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = stringResource(id = R.string.wakeup_check_description), modifier =
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp), color =
        MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 16.sp, fontWeight =
        FontWeight.Medium, fontFamily = appFontFamily)
  }
}
