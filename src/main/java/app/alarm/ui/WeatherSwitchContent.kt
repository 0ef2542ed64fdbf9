/*
 * Renders the show-weather setting as an AlarmDetailRow with a cloud icon, the localized title and
 * an AlarmCategoryAction trailing control. The trailing action and the row click get the same
 * alarm, context and onChange, so either one hands an updated AlarmUiModel back through onChange.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quanobex.moonworshipper.R

@Composable
internal fun AnimatedVisibilityScope.WeatherSwitchContent(
    context: Context,
    alarm: AlarmUiModel,
    onChange: (AlarmUiModel) -> Unit,
) {
    // The end padding is 4dp against 16dp on the other sides, placing the trailing control close
    // to the row's end edge.
    AlarmDetailRow(
        title = stringResource(R.string.setting_showWeather_title),
        iconRes = R.drawable.ic_cloud_white_24dp,
        trailingContent = {
            AlarmCategoryAction(
                alarm = alarm,
                context = context,
                onChange = onChange,
            )
        },
        contentPadding =
            PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 4.dp,
                bottom = 16.dp,
            ),
        onClick = { onShowWeatherClicked(context, alarm, onChange) },
    )
}
