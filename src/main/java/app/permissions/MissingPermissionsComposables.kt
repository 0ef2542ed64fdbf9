/*
 * Holds two reusable Compose content lambdas, a title and a button label, both rendered as 20sp
 * normal-weight text in the QualaVia font family.
 */
package app.permissions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

internal object MissingPermissionsComposables {

    /**
     * The title takes its color from the theme's onSurface.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.missing_permissions),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = QualaVia.fontFamily
        )
    }

    /**
     * No color is set here, so Material3 Text falls back to the content color provided by the
     * enclosing button row.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_continue),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = QualaVia.fontFamily
        )
    }
}
