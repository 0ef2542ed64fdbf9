/*
 * Holds one shared lazy-list item lambda that emits a 40dp blank spacer.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("SpellCheckingInspection")
internal object AlarmExpandedDetailsSingletons {
  /**
   * The LazyItemScope receiver lets this be passed straight to a lazy list's item(), and as an
   * object val it is one instance for every caller.
   */
  internal val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(40.dp))
  }
}
