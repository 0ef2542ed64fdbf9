package app.dialogs

import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.LargeFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import j1.t_2

@Composable
fun SetTimeButtonComposable(onClick: () -> Unit, flat: Boolean = true) {
    // Both branches share this content, click handler and colours; flat only decides whether
    // LargeFloatingActionButton or FloatingActionButton renders the button.
    val setTimeButtonLambda: @Composable () -> Unit = { SetTimeButton() }
    when {
        flat -> LargeFloatingActionButton(
            onClick = onClick,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            setTimeButtonLambda()
        }
        else -> FloatingActionButton(
            onClick = onClick,
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            setTimeButtonLambda()
        }
    }
}

// The button's content: the icon lambda SetTimeButtonSingletons holds, run in this composition.
@Composable
private fun SetTimeButton() {
    @Suppress("UNCHECKED_CAST")
    (SetTimeButtonSingletons.instance.setTimeButtonLambda as (t_2, Int) -> Unit)(t_2(currentComposer), 0)
}
