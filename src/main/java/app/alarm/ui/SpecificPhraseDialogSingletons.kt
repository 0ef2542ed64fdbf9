/*
 * Holds five shared composable lambdas that supply fixed pieces of UI: an OK label and an
 * icon-plus-delete label for text buttons, a drawable icon, and two title texts. Each is built
 * once through composableLambdaInstance with its own numeric key and tracking turned off, so
 * callers reuse one instance instead of creating a new lambda on every recomposition. Every body
 * follows the same order: test the change bits to decide whether to run, open a trace section if
 * tracing is active, emit the UI, close the trace section, or otherwise skip the whole group.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.R
import app.theme.appFontFamily

internal object SpecificPhraseDialogSingletons {
  /**
   * Content for a text button's row. The RowScope receiver is never used, and the same key is
   * passed to traceEventStart so that recorded trace events match this lambda.
   */
  internal var `lambda-1`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1654982846, false) { `$this$TextButton`: RowScope, `$composer`:
          Composer, `$changed`: Int ->
    // Skip only when the inputs are unchanged and the composer allows skipping.
    if (`$changed` and 0b10001 != 0b10000 || !`$composer`.skipping) {
      // Both traceEventStart and traceEventEnd sit behind isTraceInProgress, so no trace work is
      // done when no trace is being recorded.
      if (isTraceInProgress()) {
        traceEventStart(1654982846, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$SpecificPhraseDialogKt.lambda-1.<anonymous> (SpecificPhraseDialog.kt:90)")
      }
      Text(text = stringResource(id = R.string.ok))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps the content emitted by the previous composition, so the OK text is not
      // rebuilt when nothing has changed.
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * Row content for a delete button. It follows the same skip and trace pattern as lambda-1 under
   * its own key.
   */
  internal var `lambda-2`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-447957221, false) { `$this$TextButton`: RowScope, `$composer`:
          Composer, `$changed`: Int ->
    if (`$changed` and 0b10001 != 0b10000 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(-447957221, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$SpecificPhraseDialogKt.lambda-2.<anonymous> (SpecificPhraseDialog.kt:111)")
      }
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so it is treated as decorative, and the delete text
        // beside it carries the meaning.
        Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        // An 8dp start padding separates the text from the icon. Size, weight and font family are
        // set explicitly rather than taken from the surrounding text style.
        Text(text = stringResource(id = R.string.delete), modifier = Modifier.padding(start = 8.dp),
            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * This lambda takes no receiver, so its change test uses the 0b0011 mask and expects 0b0010,
   * unlike the 0b10001 test in the row lambdas.
   */
  internal var `lambda-3`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(171290692, false) { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b0011 != 0b0010 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(171290692, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$SpecificPhraseDialogKt.lambda-3.<anonymous> (SpecificPhraseDialog.kt:66)")
      }
      // The icon comes from a drawable resource through painterResource, with a null content
      // description.
      Icon(painter = painterResource(id = R.drawable.ic_typing_phrase), contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  /**
   * Shows the same title string as lambda-5 but under a different key, so the two remain separate
   * instances.
   */
  internal var `lambda-4`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(343704773, false) { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b0011 != 0b0010 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(343704773, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$SpecificPhraseDialogKt.lambda-4.<anonymous> (SpecificPhraseDialog.kt:63)")
      }
      Text(text = stringResource(id = R.string.phrase_dialog_title))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      `$composer`.skipToGroupEnd()
    }
  }

  internal var `lambda-5`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1159776214, false) { `$composer`: Composer, `$changed`: Int ->
    if (`$changed` and 0b0011 != 0b0010 || !`$composer`.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(1159776214, `$changed`, -1,
            "com.quanobex.moonworshipper.ui.main.list.ComposableSingletons\$SpecificPhraseDialogKt.lambda-5.<anonymous> (SpecificPhraseDialog.kt:147)")
      }
      Text(text = stringResource(id = R.string.phrase_dialog_title))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When the group is skipped, the earlier title text stays in place.
      `$composer`.skipToGroupEnd()
    }
  }
}
