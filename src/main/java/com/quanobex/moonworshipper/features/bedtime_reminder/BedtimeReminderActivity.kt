/*
 * Full-screen bedtime reminder, started with an alarm time string and an alarm id in its intent
 * extras. onCreate first checks the time and may apply the stored day/night theme. It then posts a
 * timeout on a main-thread handler and sets Compose content. FlavorSelector chooses between
 * BedtimeReminderUi's content and a built-in layout with title, pillow art and a dismiss button.
 * Every user dismissal cancels the bedtime through BedtimeNotifier with the id and then finishes.
 * onDestroy removes the pending timeout so finish is not posted to a destroyed activity.
 */
package com.quanobex.moonworshipper.features.bedtime_reminder

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.setContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.views.EmptyStateStarsContainer

import app.personality.PersonalityScorer

import app.bedtime.BedtimeReminderUi

import app.notification.BedtimeNotifier

import app.settings2.DayNightThemePreference

import app.theme.QualaVia

import app.util.FlavorSelector
import app.util.ThemeManager
import app.util.requireApp

import logging.Logger

import javax.inject.Inject

/**
 * Activity that shows the bedtime reminder screen and closes itself after five minutes.
 */
class BedtimeReminderActivity : BedtimeReminderBaseActivity() {

    /**
     * Both this handler and the Runnable are fields. The same instance posted in onCreate must be
     * passed to removeCallbacks in onDestroy, or the removal matches nothing.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable { finish() }
    /**
     * Declared lateinit, so reading it before injection throws. It is read when the eyeball
     * content composes.
     */
    @Inject
    lateinit var floatingEyeballAnimationProvider: PersonalityScorer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val alarmTime = intent.extras?.getString("alarmTime")
        // getInt yields 0 for a missing key. The result is null only when there is no extras
        // bundle, and then alarmTime is null too and the activity finishes.
        val alarmId = intent.extras?.getInt("alarmId")
        // The early return means no timeout is scheduled and no content is set for an invalid
        // intent.
        alarmTime ?: run {
            Logger.e(RuntimeException("Alarm time is null for Bedtime Activity"), "Invalid alarm state")
            finish()
            return
        }

        // The stored theme is applied before setContent and only for non-Wakey flavors.
        if (!FlavorSelector.isWakey()) {
            ThemeManager.applyTheme(this, requireApp().preferences.getStringValue(DayNightThemePreference()), true)
        }

        // dismiss this activity in 5 minutes.
        handler.postDelayed(timeoutRunnable, 300_000)
        setContent {
            QualaVia.qualaVia {
                // The eyeball slot delegates the whole screen. The fallback slot draws the layout
                // below.
                FlavorSelector.showFlavor(
                    eyeball = {
                        BedtimeReminderUi.BedtimeReminderContent(alarmTime, alarmId, floatingEyeballAnimationProvider) {
                            // Same cancel-then-finish as the dismiss button. A missing id cancels
                            // with 0.
                            BedtimeNotifier.cancelBedtime(this@BedtimeReminderActivity, alarmId ?: 0)
                            finish()
                        }
                    },
                    fallback = {
                        WakeyBackground()
                        Column(
                            modifier = Modifier.padding(top = 24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = getString(R.string.bedtime_title),
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 48.dp),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 56.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = QualaVia.dosisFontFamilyAlias,
                                textAlign = TextAlign.Center,
                                lineHeight = 56.sp
                            )
                            // The alarm time string is substituted into the bedtime_label format.
                            Text(
                                text = getString(R.string.bedtime_label, alarmTime),
                                modifier = Modifier
                                    .padding(horizontal = 24.dp)
                                    .padding(top = 12.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = QualaVia.dosisFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp
                            )
                            // The weighted spacer takes the leftover height, pushing the pillow
                            // art and button to the bottom of the column.
                            Spacer(Modifier.weight(1f))
                            // Animates from 32 to 0 over 5000 ms linearly, then back. A full
                            // down-and-up cycle takes 10 s. The value becomes the stars image's
                            // top padding, so the stars bob up and down.
                            val offset by rememberInfiniteTransition(label = "").animateFloat(
                                initialValue = 32f,
                                targetValue = 0f,
                                animationSpec = infiniteRepeatable(
                                    animation = tween(5000, easing = LinearEasing),
                                    repeatMode = RepeatMode.Reverse
                                ),
                                label = ""
                            )
                            // Children in a Box are drawn in order, so the stars sit behind the
                            // pillow. The stars show only in the stars flavor, and the other
                            // flavor draws nothing here.
                            Box {
                                FlavorSelector.showFlavor(
                                    stars = {
                                        Image(
                                            painter = painterResource(R.drawable.pillow_stars),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(horizontal = 32.dp)
                                                .padding(top = offset.dp)
                                        )
                                    },
                                    fallback = {}
                                )
                                // The fixed 96 dp top padding keeps the pillow below the stars'
                                // moving range of 0 to 32 dp.
                                Image(
                                    painter = painterResource(R.drawable.pillow_asset),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .padding(horizontal = 48.dp)
                                        .padding(top = 96.dp, bottom = 48.dp)
                                )
                            }
                            // Lets the user end the reminder before the five-minute timeout.
                            ExtendedFloatingActionButton(
                                onClick = {
                                    BedtimeNotifier.cancelBedtime(this@BedtimeReminderActivity, alarmId ?: 0)
                                    finish()
                                },
                                modifier = Modifier.padding(bottom = 32.dp),
                                containerColor = MaterialTheme.colorScheme.primary,
                                contentColor = MaterialTheme.colorScheme.onPrimary
                            ) {
                                Text(text = stringResource(R.string.bedtime_dismiss_button_label))
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed when the user dismisses early. Otherwise the five-minute Runnable would still be
        // queued and call finish later.
        handler.removeCallbacks(timeoutRunnable)
    }

    // Star field behind the reminder, only on the Wakey flavor.
    @Composable
    private fun WakeyBackground() {
        if (FlavorSelector.isWakey()) {
            // The factory creates the star view once when it enters composition, sized to fill the
            // screen.
            AndroidView(
                factory = { context -> EmptyStateStarsContainer(context) },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
