/*
 * Holds a swipe control's offset, snooze and dismiss colors, and the swipable button's color pair.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
data class SwipeToActionConfig(
    val offsetX: Float,
    val offsetY: Float,
    val snoozeButtonColors: DesignColorConfig,
    val dismissButtonColors: DesignColorConfig,
    val swipableButton: DualColorConfig
)
