/*
 * Holds the fixed composable pieces of the ringtone card: a stop icon, a play icon, and a lock
 * icon followed by the unlock text. Each lambda is created once, when the object is initialized,
 * and stored in a private val. Its public getter returns that same instance on every read, so
 * callers get an identical lambda object across recompositions instead of a new one each time. The
 * stop icon is tinted with the primary color, while the play icon uses onSurfaceVariant.
 */
package app.ringtones2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.R
import app.theme.appFontFamily as AppFontFamily

/**
 * Singleton composable lambdas of the ringtone card.
 * Each lambda is created once and reused.
 */
object RingtoneCardItemSingletons {

    /**
     * Singleton for the stop preview icon.
     */
    private val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_stop_24),
            contentDescription = "Stop preview",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Singleton for the preview icon.
     */
    private val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Preview",
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    /**
     * Singleton for the unlock button content.
     */
    private val lambda3: @Composable RowScope.() -> Unit = {
        val iconModifier = Modifier.size(14.dp)
        val iconTint = MaterialTheme.colorScheme.onSecondaryContainer
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            modifier = iconModifier,
            tint = iconTint
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.tap_to_unlock),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily
        )
    }

    /**
     * Public getters.
     */
    val LambdaStopPreview: @Composable () -> Unit get() = lambda1
    /**
     * The getters only return the stored lambdas and never build new ones.
     */
    val LambdaPreview: @Composable () -> Unit get() = lambda2
    /**
     * The unlock content is a RowScope extension, so it can only be invoked with a RowScope
     * receiver, where the icon, the 4dp spacer and the text line up horizontally.
     */
    val LambdaUnlockButton: @Composable RowScope.() -> Unit get() = lambda3
}
