/*
 * Builds the heading at the top of the general challenge selection list. It is stored as a lambda
 * with a LazyItemScope receiver, so a lazy list can use it directly as an item's content.
 */
package challenge.setup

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
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

/**
 * The title uses 20sp normal weight, while the subtitle uses 16sp medium weight in the
 * onSurfaceVariant colour, which sets it apart as secondary text. Between the two texts come both
 * the spacer's 8dp and the subtitle's 16dp top padding.
 */
object ChallengeSelectionComposables {
    // Title and subtitle shown as the first item of the challenge selection list
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.challenge_selection),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = QualaVia.getDosisFontFamily()
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.challenge_selection_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = QualaVia.getDosisFontFamily()
        )
    }
}
