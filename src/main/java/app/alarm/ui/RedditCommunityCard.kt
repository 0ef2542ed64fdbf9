/*
 * Shows a tappable card that, when pressed, logs an opened event, tries to open the community web
 * page in another app, and then calls onClick whatever the outcome.
 */
package app.alarm.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.analytics.events.RedditCommunityOpenedEvent
import app.util.ContextUtils
import timber.log.Timber

@Composable
fun RedditCommunityCard(
    onClick: () -> Unit = {}
) {
    val context = LocalContext.current

    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .heightIn(min = 80.dp),
        onClick = { openRedditCommunity(context, onClick) },
        colors = CardColors(
            containerColor = Color(0xFFC33A11),
            contentColor = Color.White,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = Color.Transparent
        )
    ) {
        CardContent(context, onClick)
    }
}

private fun openRedditCommunity(context: Context, onClick: () -> Unit) {
    try {
        ContextUtils.requireApp(context).analytics.trackEvents(RedditCommunityOpenedEvent())
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://reddit.com/r/Wakey/"))
        // If no app can handle the view intent, this throws ActivityNotFoundException, which is
        // only logged; other exceptions are not caught.
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "Error opening Reddit community")
    } finally {
        // Runs after success and after the caught failure alike, so the caller hears of the tap
        // even when nothing opened.
        onClick()
    }
}
