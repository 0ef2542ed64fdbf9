/*
 * Lays out the inside of the stats card: a moon image beside a column holding a title, a subtitle
 * built from bestDayOfWeek and an action label, with a close button placed over this row. The
 * outer Box stacks the text row and the button layer, and the button layer comes second, so it
 * sits on top. The close button calls logAndInvokeCardAction with the context and onClick passed
 * in; the context is not read here. Because it extends ColumnScope, it can only be called inside
 * column content such as the Card's.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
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
import app.theme.appFontFamily
import com.quanobex.moonworshipper.R

@Composable
internal fun ColumnScope.DorkyStatsCardContent(
    bestDayOfWeek: String,
    context: Context,
    onClick: () -> Unit,
) {
    // Box draws its children in order, so the dismiss layer declared after the Row sits above the
    // image and text.
    Box {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the height is fixed at 96dp, so the image is the tallest fixed element in the
            // row.
            Image(
                painter = painterResource(R.drawable.asset_moon_dorky),
                contentDescription = null,
                modifier = Modifier.height(96.dp),
            )

            Spacer(Modifier.width(16.dp))

            // fillMaxWidth(1f) lets the text column take the width left in the Row after the image
            // and the 16dp spacer.
            Column(modifier = Modifier.fillMaxWidth(1f)) {
                // The 32dp end padding keeps the title's end away from the close button overlaid
                // at the top end.
                Text(
                    text = stringResource(R.string.weekly_summary_title),
                    modifier = Modifier.padding(end = 32.dp).fillMaxWidth(),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleLarge,
                )

                Spacer(Modifier.height(8.dp))

                // bestDayOfWeek is passed as the format argument of the subtitle string resource.
                Text(
                    text = stringResource(R.string.weekly_summary_subtitle, bestDayOfWeek),
                    color = Color.White,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.bodyMedium,
                )

                Spacer(Modifier.height(4.dp))

                // The action label uses the theme's primary color and black weight, unlike the
                // white title and subtitle.
                Text(
                    text = stringResource(R.string.weekly_summary_action),
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Black,
                    fontFamily = appFontFamily,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        }

        // Dismiss button in the top end corner of the card.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopEnd,
        ) {
            // The button runs logAndInvokeCardAction, which records the dismissal and then calls
            // the caller's onClick; it does not open the stats screen.
            IconButton(onClick = { logAndInvokeCardAction(context, onClick) }) {
                // A null contentDescription leaves the close icon without a spoken label.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
