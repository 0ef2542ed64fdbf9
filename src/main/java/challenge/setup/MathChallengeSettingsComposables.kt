/*
 * Defines the delete and save button contents for the math challenge settings screen. Each is a
 * RowScope lambda that pairs an outlined icon with a localized label. The layout matches the
 * captcha settings buttons, so changing the look here alone would make the two screens differ.
 */
package challenge.setup

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

object MathChallengeSettingsComposables {
    // Icon and label of the delete button
    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null description marks the trash icon as decorative, so screen readers announce
            // only the delete label beside it.
            Icon(
                painter = rememberVectorPainter(Icons.Outlined.Delete),
                contentDescription = null
            )
            // Inside the nested Row, this 8dp start padding is the only gap between icon and
            // label.
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = QualaVia.getDosisFontFamily()
            )
        }
    }

    // Icon and label of the save button
    val saveButtonContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Done icon goes with the save label, and the Row places them in start-to-end
            // order, so the icon leads in both left-to-right and right-to-left layouts.
            Icon(
                painter = rememberVectorPainter(Icons.Outlined.Done),
                contentDescription = null
            )
            // The label pulls its text from string resources at composition, so it follows the
            // device locale without changes here.
            Text(
                text = stringResource(R.string.save),
                modifier = Modifier.padding(start = 8.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = QualaVia.getDosisFontFamily()
            )
        }
    }
}
