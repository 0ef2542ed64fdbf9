/*
 * Places one button by x/y offset and sets its container and content colours.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class ButtonConfig(
    val offsetX: Float,
    val offsetY: Float,
    val containerColor: DesignColorConfig,
    val contentColor: DesignColorConfig,
)
