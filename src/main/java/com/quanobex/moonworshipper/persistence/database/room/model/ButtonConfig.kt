/*
 * Holds one button's position offset and its container and content colors.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
data class ButtonConfig(val offsetX: Float, val offsetY: Float, val containerColor: DesignColorConfig, val contentColor: DesignColorConfig)
