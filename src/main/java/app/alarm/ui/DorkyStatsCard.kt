/*
 * Shows a stats card on the theme's secondary container color with white content. Tapping the card
 * logs a tap event and opens the stats screen, while the close button inside logs a dismiss event
 * and then runs the caller's onClick. Both paths use the context read from LocalContext during
 * composition.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.events.DismissInsightsEvent
import app.analytics.events.TapInsightsEvent
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.features.stats.StatsActivity

@Composable
fun DorkyStatsCard(
    bestDayOfWeek: String,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The card's own click goes to onStatsClicked, not to onClick; with the default empty onClick,
    // closing the card only logs the event.
    Card(
        onClick = { onStatsClicked(context) },
        modifier = Modifier.padding(8.dp).fillMaxWidth().heightIn(min = 80.dp),
        colors = CardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent,
        ),
    ) {
        DorkyStatsCardContent(bestDayOfWeek, context, onClick)
    }
}

// Logs the dismissal of the card, then hands it to the caller.
internal fun logAndInvokeCardAction(context: Context, onClick: () -> Unit) {
    // The dismissal is tracked before control passes to the caller's onClick.
    App.from(context).analytics.trackEvents(DismissInsightsEvent())
    onClick()
}

private fun onStatsClicked(context: Context) {
    App.from(context).analytics.trackEvents(TapInsightsEvent())
    // The stats activity is started from the context captured in composition, after the tap event
    // is tracked.
    context.startActivity(
        StatsActivity.newIntent(context),
    )
}
