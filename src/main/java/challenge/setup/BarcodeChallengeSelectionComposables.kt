/*
 * Builds the heading block for the barcode challenge selection list as a ready-made lazy list
 * item: a title, an 8dp spacer and a muted subtitle, all held in one shared lambda.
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
 * Because the item is a val in an object, every caller gets the same lambda instance. It emits
 * three nodes with no wrapping layout, so how they stack is left to the lazy list that hosts it.
 * The subtitle's 16dp vertical padding adds to the spacer's 8dp.
 */
object BarcodeChallengeSelectionComposables {
    // Title and subtitle shown as the first item of the barcode challenge selection list
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.barcode_challenge_selection_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = QualaVia.getDosisFontFamily()
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.barcode_challenge_selection_subtitle),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = QualaVia.getDosisFontFamily()
        )
    }
}
