/*
 * Holds two fixed lazy-list item lambdas: one shows the missing-permissions card, the other pads
 * the end of the list.
 */
package app.alarm.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons2 {

    /**
     * Wraps the card so it fits a list item slot.
     */
    val missingPermissionsItem: @Composable LazyItemScope.() -> Unit = {
        MissingPermissionsItemComposable()
    }

    // Empty space at the end of the alarm list
    val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(184.dp))
    }
}
