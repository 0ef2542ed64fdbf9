/*
 * Holds clock widget position offsets, font name, font size and color.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class ClockWidgetConfig(
    val offsetX: Float,
    val offsetY: Float,
    val fontName: String,
    val fontSize: Float,
    val fontColorModel: DesignColorConfig,
)
