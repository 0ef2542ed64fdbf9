/*
 * Draws a full-width header row for an alarm section: a 24dp icon and a bold 14sp title, both
 * tinted with the caller's contentColor, centered vertically and set 16dp below whatever comes
 * above it.
 */
package app.alarm.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appFontFamily

@Composable
fun AlarmSectionRow(
    modifier: Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    contentColor: Color,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, so the title text carries the
        // row's meaning.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp, end = 8.dp).size(24.dp),
            tint = contentColor,
        )
        // weight(1f) gives the title all the width left after the icon and its padding, so a long
        // title stays inside the row's 24dp end margin instead of pushing past it.
        Text(
            text = title,
            modifier = Modifier.padding(end = 24.dp).weight(1f),
            color = contentColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Black,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Start,
        )
    }
}
