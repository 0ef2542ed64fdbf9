/*
 * Holds the clock widget's offset, font name, font size and font color.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
data class ClockWidgetConfig(val offsetX: Float, val offsetY: Float, val fontName: String, val fontSize: Float, val fontColorModel: DesignColorConfig)
