/*
 * Shows an extended floating action button labelled "Exit vacation" only while visible is true,
 * and forwards its click to the caller; when visible is false nothing is composed.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ExitVacationButtonComposable(
    visible: Boolean,
    onExitVacationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    if (visible) {
        ExtendedFloatingActionButton(
            text = { Text(text = "Exit vacation") },
            icon = { Icon(imageVector = Icons.Filled.Close, contentDescription = null) },
            onClick = onExitVacationClick,
            modifier = modifier.padding(bottom = 24.dp),
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        )
    }
}
