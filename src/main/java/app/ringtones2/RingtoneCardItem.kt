package app.ringtones2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.Ringtone2
import app.theme.appFontFamily

/**
 * One ringtone of a picker list: its title, and either the unlock button (locked) or the preview
 * icon, a stop icon while this ringtone is the one playing (alternateActive). The selected card has
 * a primary border. A tap on a locked card calls onLockedClick, on any other card onCardClick.
 */
@Composable
fun RingtoneCardItem(
    modifier: Modifier,
    ringtone: Ringtone2,
    isSelected: Boolean,
    alternateActive: Boolean,
    locked: Boolean,
    onLockedClick: () -> Unit,
    onCardClick: () -> Unit,
) {
    val onClick = if (locked) onLockedClick else onCardClick
    Card(
        onClick = onClick,
        modifier = modifier,
        border = if (isSelected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
    ) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = ringtone.title,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontFamily = appFontFamily,
            )
            if (locked) {
                FilledTonalButton(onClick = onLockedClick, content = RingtoneCardItemSingletons.LambdaUnlockButton)
            } else {
                IconButton(
                    onClick = onCardClick,
                    content = if (alternateActive) RingtoneCardItemSingletons.LambdaStopPreview else RingtoneCardItemSingletons.LambdaPreview,
                )
            }
        }
    }
}
