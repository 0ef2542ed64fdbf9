/*
 * Provides the fixed icon and label content for the main screen buttons as composable lambdas.
 * Because they are properties of an object, each lambda is created once when the object
 * initializes. Every caller then receives that same instance rather than a new one. The icon
 * lambdas pair a drawable with a string resource used as contentDescription. The text lambdas
 * share W100 weight and labelLarge typography with the dosis font family.
 */
package app.ui.bindings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.alarm8.MainActivityButtonsState
import app.theme.QualaVia
import com.quanobex.moonworshipper.R

internal object MainButtonsSingletons {

    /**
     * The string resource is read when the lambda is composed, so the description follows the
     * current configuration's locale.
     */
    val missingPermissionsLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_location_off_white_24dp),
            contentDescription = stringResource(R.string.missing_permissions)
        )
    }

    val updateAvailableLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_update),
            contentDescription = stringResource(R.string.mainScreen_updateAvailable)
        )
    }

    val obbeLiaLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_obbelia_new),
            contentDescription = stringResource(R.string.mainScreen_newAlarmObbelia)
        )
    }

    /**
     * The text arrives as a parameter and the lambda has an AnimatedContentScope receiver. This
     * matches AnimatedContent's content slot, which calls it with each target string.
     */
    val animatedTextLambda: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        Text(
            text = text,
            fontWeight = FontWeight.W100,
            style = MaterialTheme.typography.labelLarge.copy(
                fontFamily = QualaVia.dosisFontFamily
            )
        )
    }

    val newAlarmLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_add_primary_24dp),
            contentDescription = stringResource(R.string.mainScreen_newAlarmButton)
        )
    }

    /**
     * Uses the same string resource that tryCloudyIconLambda gives as its contentDescription. The
     * text and icon variants therefore describe the button identically.
     */
    val tryCloudyLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.mainScreen_tryCloudyButton),
            fontWeight = FontWeight.W100,
            style = MaterialTheme.typography.labelLarge.copy(
                fontFamily = QualaVia.dosisFontFamily
            )
        )
    }

    val tryCloudyIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_cloud_white_24dp),
            contentDescription = stringResource(R.string.mainScreen_tryCloudyButton)
        )
    }

    // Every button shown, with no-op click handlers.
    private val previewLambda: @Composable () -> Unit = {
        MainButtonsComposable(
            MainActivityButtonsState(true, true, true, true, true, true, true),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
