package app.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import g1.t2_2

@Composable
fun SetTimeButtonComposable(onClick: () -> Unit, flat: Boolean = true) {
    // Both branches share this content, click handler and colours; flat only decides whether
    // t2_2.p or t2_2.k renders the button.
    val setTimeButtonLambda: @Composable () -> Unit = { SetTimeButton() }
    when {
        flat -> t2_2.p(
            onClick = onClick,
            containerColor = MaterialTheme.colorScheme.Q(),
            contentColor = MaterialTheme.colorScheme.A()
        ) {
            setTimeButtonLambda()
        }
        else -> t2_2.k(
            onClick = onClick,
            containerColor = MaterialTheme.colorScheme.Q(),
            contentColor = MaterialTheme.colorScheme.A()
        ) {
            setTimeButtonLambda()
        }
    }
}
