/*
 * Holds separate button configs for the snooze and dismiss actions.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class SeparateButtonsConfig(
    val snoozeButtonConfig: ButtonConfig,
    val dismissButtonConfig: ButtonConfig,
)
