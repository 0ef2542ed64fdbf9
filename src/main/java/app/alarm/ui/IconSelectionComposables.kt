package app.alarm.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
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

// Composable lambdas for bottom sheet content
internal object IconSelectionComposables {
    /**
     * Header item of the icon selection list: title and subtitle.
     */
    val headerComposable: @Composable LazyGridItemScope.() -> Unit = {
        // Header section
        Column {
            // This lambda is built once in the object and reused as the header item of a lazy
            // grid.
            Text(
                text = stringResource(R.string.select_alarm_icon),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = QualaVia.getFontFamily(),
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The 16 dp vertical padding adds to the 8 dp spacer above. That leaves 24 dp between
            // title and subtitle, and 16 dp below the subtitle.
            Text(
                text = stringResource(R.string.select_alarm_icon_subtitle),
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = QualaVia.getFontFamily(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
            )
        }
    }
}
