/*
 * Holds swipe control offsets, snooze and dismiss colors, and the swipable button's two colors.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class SwipeToActionConfig(
    val offsetX: Float,
    val offsetY: Float,
    val snoozeButtonColors: DesignColorConfig,
    val dismissButtonColors: DesignColorConfig,
    val swipableButton: DualColorConfig,
)
