/*
 * Renders a warning card for a list, saying that required permissions are missing and offering a
 * button that opens the permissions screen. Inside the app theme, a column stacks a tinted icon, a
 * bold title, a text naming the app, and a button. The context read during composition is captured
 * by the click lambda and passed through openPermissions to startPermissionsActivity, which
 * launches the screen.
 */
package app.alarm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity
import app.theme.QualaVia as alarmTheme
import app.theme.QualaVia.dosisFontFamily

@Composable
fun MissingPermissionsItemComposable() {
    // This is read during composition because composition locals cannot be read inside the click
    // callback, so the captured value is reused on click.
    val context = LocalContext.current
    alarmTheme(false) {
        // heightIn sets only a minimum, so the card is at least 80dp tall and grows when its text
        // is longer.
        Card(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .heightIn(min = 80.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                contentColor = MaterialTheme.colorScheme.onSecondaryContainer
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The size modifier fixes a 48 by 48dp box, and the inner bottom padding leaves 48
                // by 32dp to draw in, so the icon sits above 16dp of blank space.
                Image(
                    painter = painterResource(R.drawable.baseline_warning_24),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .padding(bottom = 16.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error)
                )
                // This adds to the icon's 16dp bottom padding, leaving 20dp between the icon and
                // the title.
                Spacer(Modifier.height(4.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(R.string.missing_required_permissions),
                    fontSize = 20.sp,
                    fontFamily = dosisFontFamily,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(8.dp))
                // The app name is passed as the format argument of the content string, so the text
                // names the app without hardcoding it.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(
                        R.string.missing_permissions_content,
                        stringResource(R.string.app_name)
                    ),
                    fontSize = 16.sp,
                    fontFamily = dosisFontFamily,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(16.dp))
                // A tap hands the composition-time context to openPermissions, and the button's
                // content comes from MissingPermissionsItemSingletons.
                Button(
                    onClick = { openPermissions(context) },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.tertiary,
                        contentColor = MaterialTheme.colorScheme.onTertiary
                    ),
                    content = MissingPermissionsItemSingletons.`lambda-1`
                )
            }
        }
    }
}

/**
 * This only delegates to startPermissionsActivity.
 */
private fun openPermissions(context: Context) {
    startPermissionsActivity(context)
}

/**
 * Builds the launch intent through the activity's companion using this context, then starts it
 * with that same context.
 */
private fun startPermissionsActivity(context: Context) {
    context.startActivity(
        MissingPermissionsActivity.Companion.intent(
            context
        )
    )
}
