package app.alarm.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.quanobex.moonworshipper.R

internal object MissingPermissionsItemSingletons {
  internal var `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-165113515, false) { `$this$FilledTonalButton`: RowScope, `$composer`: Composer,
          `$changed`: Int ->
    // Skip only when the inputs are unchanged and the composer allows skipping.
    if (`$changed` and 0b10001 != 0b10000 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        // Uses the same key as the composableLambdaInstance above; traceEventEnd below closes this
        // event, so the start and end calls stay paired.
        traceEventStart(-165113515, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$MissingPermissionsItemComposableKt.lambda-1.<anonymous> (MissingPermissionsItemComposable.kt:99)")
      }
      // The color is read from MaterialTheme, so the label follows whichever color scheme is
      // active.
      Text(text = stringResource(id = R.string.resolve_now), color =
          MaterialTheme.colorScheme.primary)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // A skipped group must still be stepped over, so the composer stays aligned with the slots
      // it stored for this lambda.
      `$composer`.skipToGroupEnd()
    }
  }
}
