/*
 * Draws the top bar of the time picker dialog: a centered title, a back button and an optional
 * dark-mode toggle. The bar's container is transparent, so whatever sits behind the bar shows
 * through. The title and back arrow share one tint: a fixed near-black when fixedTitleColor is
 * true, and the theme's onSurface otherwise. The toggle icon always uses onSurfaceVariant,
 * whichever title mode is set. Clicks go straight to the caller's callbacks, which own any state
 * change.
 */
package app.dialogs

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

/**
 * The opt-in is required because CenterAlignedTopAppBar is experimental Material3 API. The
 * composable holds no state: isDarkMode only picks the toggle icon, so the caller must change it
 * for the icon to update.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TimePickerToolbarComposable(
    onBackClick: () -> Unit,
    onDarkModeClick: () -> Unit,
    showDarkModeButton: Boolean,
    isDarkMode: Boolean,
    fixedTitleColor: Boolean
) {
    // In fixed title color mode, use a fixed near-black color
    // In normal mode, use the theme's color
    val titleColor =
        if (fixedTitleColor) Color(0xFF1C1B1F) else MaterialTheme.colorScheme.onSurface

    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(R.string.time_picker_dialog_title),
                fontFamily = QualaVia.dosisFontFamily,
                fontWeight = FontWeight.Normal,
                fontSize = 20.sp,
                color = titleColor
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent
        ),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    painter = painterResource(R.drawable.baseline_arrow_back_24),
                    contentDescription = null,
                    tint = titleColor
                )
            }
        },
        actions = {
            if (showDarkModeButton) {
                // When showDarkModeButton is false, the actions slot stays empty and
                // onDarkModeClick is never reachable.
                IconButton(onClick = onDarkModeClick) {
                    // The icon shows the mode a tap switches to: the light-mode icon while
                    // isDarkMode is true, the night icon otherwise.
                    Icon(
                        painter = painterResource(
                            if (isDarkMode) R.drawable.light_mode_24px
                            else R.drawable.clear_night_24px
                        ),
                        contentDescription = "Dark Mode",
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
        }
    )
}
