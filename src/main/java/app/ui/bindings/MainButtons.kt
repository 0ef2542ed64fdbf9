/*
 * Draws the main screen's floating action buttons as a stack in the bottom-end corner, with the
 * vacation exit button laid over it at bottom center. Each button appears only when its flag in
 * MainActivityButtonsState is set. Each click goes straight to the matching callback and is not
 * handled here. Bottom padding comes from the navigation bar inset plus a fixed gap, and grows by
 * 40dp unless the app's premium flow emits true. A coroutine can switch the new-alarm label every
 * three seconds, writing a remembered text state that AnimatedContent reads.
 */
package app.ui.bindings

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentHeight
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import app.alarm8.MainActivityButtonsState
import app.theme.QualaVia
import util.PromoEligibility

@Composable
fun MainButtonsComposable(
    buttonState: MainActivityButtonsState,
    onUpdateClick: () -> Unit,
    onObbeliaClick: () -> Unit,
    onNewAlarmClick: () -> Unit,
    onTryCloudyClick: () -> Unit,
    onExitVacationClick: () -> Unit,
    onMissingLocationPermissionsClick: () -> Unit
) {
    val context = LocalContext.current

    // remember keeps App.get from running again on each recomposition; the result is kept while
    // this composable stays in the composition.
    val app = remember { App.get(context) }

    // Collected with lifecycle awareness, so a new premium value recomposes this function and
    // changes paddingBottom at once.
    val hideBottomSpace by app.premium.collectAsStateWithLifecycle()

    val density = LocalDensity.current

    val layoutDirection = LocalLayoutDirection.current

    // Insets are read in pixels and turned to dp with the current density, so they can be added to
    // the dp constants below.
    val bottomInset = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
    // getRight takes the layout direction; the result goes into the end padding whatever the
    // direction.
    val endInset = with(density) { WindowInsets.navigationBars.getRight(this, layoutDirection).toDp() }

    val extraBottomSpace = 40.dp
    val spacing = 16.dp

    // Without the extra space the buttons sit directly above the inset
    val paddingBottom = if (hideBottomSpace) {
        bottomInset + spacing
    } else {
        // Worked example with a 48dp navigation bar: premium gives 48 + 16 = 64dp, non-premium
        // gives 40 + 48 + 16 = 104dp.
        extraBottomSpace + bottomInset + spacing
    }

    // The end padding keeps the column clear of a navigation bar shown at the side, for example in
    // landscape.
    val paddingEnd = endInset + spacing

    // The Box fills the screen, so the column and the vacation button both line up against its
    // padded bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(bottom = paddingBottom),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The order of the if blocks below sets the stack from top to bottom. spacedBy puts 16dp
        // only between buttons that are shown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomEnd)
                .padding(end = paddingEnd),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End
        ) {
            if (buttonState.showMissingLocationPermissionsButton) {
                FloatingActionButton(
                    onClick = onMissingLocationPermissionsClick,
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer
                ) {
                    Icon(imageVector = Icons.Filled.LocationOn, contentDescription = null)
                }
            }

            if (buttonState.showUpdateAvailable) {
                FloatingActionButton(
                    onClick = onUpdateClick,
                    containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                    contentColor = MaterialTheme.colorScheme.onTertiaryContainer
                ) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
            }

            if (buttonState.showObbeliaButton) {
                FloatingActionButton(
                    onClick = onObbeliaClick,
                    containerColor = MaterialTheme.colorScheme.secondaryContainer,
                    contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                ) {
                    Icon(imageVector = Icons.Filled.Notifications, contentDescription = null)
                }
            }

            if (buttonState.showNewAlarmButton) {
                // The "unlimited" label alternates with the button text only before this date
                val promoEndDate = remember { DateTime(2026, 4, 1, 0, 0, 0) }
                // Read on each recomposition. It decides whether the promo branch is composed,
                // while the loop below checks the end again by itself.
                val beforePromoEnd = DateTime.now().isBefore(promoEndDate)
                // The promo applies only when either eligibility check returns true and the end
                // moment has not yet passed.
                val showUnlimited = (PromoEligibility.matchesPrimaryRule() || PromoEligibility.matchesSecondaryRule()) &&
                    beforePromoEnd

                val newAlarmText = stringResource(R.string.mainScreen_newAlarmButton)
                val unlimitedText = stringResource(R.string.mainScreen_unlimited)

                // The initial value is captured once. If the string resource changes later, for
                // example after a locale change, the effect below resets it when the promo is off.
                var buttonText by remember { mutableStateOf(newAlarmText) }

                // Keyed on showUnlimited and the text, so turning the promo off puts back the
                // plain label even if the loop left the other label showing.
                LaunchedEffect(showUnlimited, newAlarmText) {
                    if (!showUnlimited) {
                        buttonText = newAlarmText
                    }
                }

                if (showUnlimited) {
                    // This effect exists only while showUnlimited is true. Leaving that branch
                    // cancels the coroutine, and changing either text restarts it with a fresh 3 s
                    // wait.
                    LaunchedEffect(newAlarmText, unlimitedText) {
                        delay(3000L)
                        // The loop checks the end moment on each pass. A label switch can
                        // therefore happen up to 3 s after the promo ends before the final reset
                        // below.
                        while (DateTime.now().isBefore(promoEndDate)) {
                            // Any value other than newAlarmText, including a stale label from
                            // before a text change, switches to newAlarmText, so the two labels
                            // always alternate.
                            buttonText = if (buttonText == newAlarmText) unlimitedText else newAlarmText
                            delay(3000L)
                        }
                        buttonText = newAlarmText
                    }
                }

                ExtendedFloatingActionButton(
                    text = {
                        if (showUnlimited) {
                            // The incoming text slides up from one full height below while fading
                            // in. The outgoing text slides up by its own height while fading out,
                            // both over 300 ms.
                            AnimatedContent(
                                targetState = buttonText,
                                transitionSpec = {
                                    (fadeIn(animationSpec = tween(durationMillis = 300)) +
                                        slideInVertically(animationSpec = tween(durationMillis = 300)) { it }) togetherWith
                                        (fadeOut(animationSpec = tween(durationMillis = 300)) +
                                            slideOutVertically(animationSpec = tween(durationMillis = 300)) { -it })
                                },
                                label = "button_text_animation"
                            ) { animatedText ->
                                Text(text = animatedText)
                            }
                        } else {
                            // The thin weight and QualaVia font family apply only outside the
                            // promo. The animated label uses the default Text style.
                            Text(
                                text = newAlarmText,
                                fontWeight = FontWeight.W100,
                                style = MaterialTheme.typography.labelLarge.copy(fontFamily = QualaVia.dosisFontFamily)
                            )
                        }
                    },
                    icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
                    onClick = onNewAlarmClick,
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = MaterialTheme.colorScheme.onPrimary
                )
            }

            if (buttonState.showTryCloudyButton) {
                ExtendedFloatingActionButton(
                    text = { Text("Cloudy") },
                    icon = { Icon(imageVector = Icons.Filled.Star, contentDescription = null) },
                    onClick = onTryCloudyClick,
                    containerColor = colorResource(R.color.white_button),
                    contentColor = colorResource(R.color.colorPrimaryDark)
                )
            }
        }

        // Placed outside the Column as a second child of the Box, so it overlays the stack at
        // bottom center and does not take space in it.
        ExitVacationButtonComposable(
            visible = buttonState.vacationMode,
            onExitVacationClick = onExitVacationClick,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .offset(y = (-24).dp)
        )
    }
}
