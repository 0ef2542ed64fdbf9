/*
 * Shows the bedtime reminder screen: a looping Lottie animation picked for the user's snooze
 * personality, a title, the reminder label and a Done button. The public entry point forwards to a
 * private layout function. That function reads the personality once from the user preferences and
 * asks the scorer which raw animation resource to show. The animation is hosted in a classic
 * LottieAnimationView through AndroidView. A state flag set on load makes the shadow tint be
 * applied again once the composition is ready.
 */
package app.bedtime

import androidx.annotation.ColorInt
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.quanobex.moonworshipper.R

import app.personality.LottieShadowHelper
import app.personality.PersonalityScorer
import app.personality.PersonalityType

import timber.log.Timber

import app.util.requireApp

import app.theme.appFontFamily

object BedtimeReminderUi {
    @Composable
    fun BedtimeReminderContent(
        reminderLabel: String?,
        lottieAnimationRes: Int?,
        snoozebotPet: PersonalityScorer,
        onDone: () -> Unit,
    ) {
        // Forwards every argument unchanged. The wrapper holds all of the layout, so the public
        // signature stays the only thing callers depend on.
        BedtimeReminderContentWrapper(reminderLabel, lottieAnimationRes, snoozebotPet, onDone)
    }

    @Composable
    private fun BedtimeReminderContentWrapper(
        reminderLabel: String?,
        lottieAnimationRes: Int?,
        snoozebotPet: PersonalityScorer,
        onDone: () -> Unit,
    ) {
        val context = LocalContext.current
        val app = context.requireApp()
        // remember has no keys, so the preference is read and parsed only once while this
        // composable stays in the composition. A later change to the preference is not picked up
        // until the screen is recomposed from scratch.
        val personalityType = remember {
            try {
                val preferencesManager = app.userPrefsRepository
                val prefsJson = preferencesManager.snoozePersonality
                PersonalityType.fromJson(prefsJson)
            } catch (e: Exception) {
                // Any exception from reading or parsing the preference falls back to SNARKY, so
                // the screen still renders with a default personality.
                Timber.e(e, "Failed to get personality preference")
                PersonalityType.SNARKY
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))

            // Converted to an ARGB Int here because the Lottie view works with Android colour
            // ints, not Compose Color values.
            val shadowColor = MaterialTheme.colorScheme.surfaceVariant.toArgb()
            // Fixed 300dp square; the 16dp vertical padding leaves 268dp of height for the
            // animation, centred.
            Box(
                modifier = Modifier
                    .size(300.dp)
                    .padding(vertical = 16.dp),
                contentAlignment = Alignment.Center
            ) {

                // A result of 0 means there is no animation for this personality
                val animation = snoozebotPet.score(personalityType)
                // With a 0 result the Box stays empty but keeps its size, so the text below does
                // not move up.
                if (animation != 0) {
                    LottieAnimation(
                        lottieRes = animation,
                        shadowColor = shadowColor,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.bedtime_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium.copy(fontFamily = appFontFamily),
                )

                Spacer(modifier = Modifier.height(12.dp))

                // A null label is passed to the format string as an empty string rather than as
                // null.
                Text(
                    text = stringResource(
                        R.string.bedtime_label,
                        reminderLabel ?: ""
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(fontFamily = appFontFamily),
                )
            }
            // Takes the leftover vertical space in the outer Column, pushing the Done button
            // toward the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            FloatingActionButton(
                onClick = onDone,
                modifier = Modifier
                    .padding(bottom = 32.dp),
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
            ) {
                Text(text = "Done")
            }
        }
    }

    @Composable
    private fun LottieAnimation(
        @RawRes lottieRes: Int,
        @ColorInt shadowColor: Int,
        modifier: Modifier = Modifier
    ) {
        // Becomes true only in the load listener. Because the update block reads it, setting it
        // makes AndroidView run update again.
        var isPlaying = remember { mutableStateOf(false) }
        // The factory runs only when the view is first created. A later change to lottieRes is
        // never applied to the existing view, while update runs again whenever shadowColor or
        // isPlaying changes.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                LottieAnimationView(context).apply {
                    // Loads from a raw resource id; the composition arrives asynchronously, which
                    // is why playback waits for the listener.
                    setAnimation(lottieRes)
                    repeatCount = LottieDrawable.INFINITE
                    // First tint, applied before the composition has loaded; update applies it
                    // again after loading.
                    LottieShadowHelper.applyShadowColor(this, shadowColor)
                    addLottieOnCompositionLoadedListener { lottieComposition ->
                        isPlaying.value = true
                        // Starts playback only once the composition exists; with repeatCount
                        // INFINITE it then loops until the view is discarded.
                        playAnimation()
                    }
                }
            },
            update = { view ->
                // Re-tint only once the composition has loaded
                if (isPlaying.value) {
                    LottieShadowHelper.applyShadowColor(view, shadowColor)
                }
            }
        )
    }


}
