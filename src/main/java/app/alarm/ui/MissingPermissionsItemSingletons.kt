/*
 * Holds one shared row-content lambda that shows the resolve_now string tinted with the theme's
 * primary colour, read from MaterialTheme during composition.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanobex.moonworshipper.R

internal object MissingPermissionsItemSingletons {
  internal var `lambda-1`: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.resolve_now), color =
        MaterialTheme.colorScheme.primary)
  }
}
