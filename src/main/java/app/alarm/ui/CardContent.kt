/*
 * Draws the body of the community card: an image beside three lines of text, with an icon button
 * laid over the top-right corner. Both layers sit in one Box, so the button overlaps the row
 * instead of following it. Tapping the button logs a dismissal event and then calls the caller's
 * onClick, the same callback the enclosing card calls after trying to open the page.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.analytics.events.RedditCommunityDismissedEvent
import app.theme.appFontFamily
import app.util.ContextUtils
import com.quanobex.moonworshipper.R

/**
 * The context is used only by the icon button's click handler, to reach the app's analytics.
 */
@Composable
internal fun CardContent(
    context: Context,
    onClick: () -> Unit
) {
    Box {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.reddit_moon),
                contentDescription = null,
                modifier = Modifier.height(96.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // The end padding keeps the title from running under the icon button in the
                // top-right corner.
                Text(
                    text = stringResource(id = R.string.reddit_community_title),
                    modifier = Modifier.padding(end = 32.dp),
                    color = Color.White,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(id = R.string.reddit_community_subtitle),
                    color = Color.White,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Uses the theme's surface tint and a bold weight, unlike the white lines above
                // it.
                Text(
                    text = stringResource(id = R.string.reddit_community_subreddit),
                    color = MaterialTheme.colorScheme.surfaceTint,
                    fontWeight = FontWeight.Bold,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        // Fills the whole outer Box, so TopEnd alignment pins the button to the card's top-right
        // corner whatever the row's height.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd
        ) {
            // Inside a clickable card the button takes the tap itself, so pressing it dismisses
            // the card without running the card's open action.
            IconButton(
                onClick = { onCardClick(context, onClick) }
            ) {
                Icon(
                    Icons.AutoMirrored.Filled.ExitToApp,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        }
    }
}

// Logs the event and runs onClick without opening the community.
private fun onCardClick(context: Context, onClick: () -> Unit) {
    // The event is tracked first, so the dismissal is logged before the caller reacts to onClick.
    ContextUtils.requireApp(context).analytics.trackEvents(RedditCommunityDismissedEvent())
    onClick()
}
