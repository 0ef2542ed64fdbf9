/*
 * Gives snooze and dismiss buttons their own offsets and colors.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
data class SeparateButtonsConfig(val snoozeButtonConfig: ButtonConfig, val dismissButtonConfig: ButtonConfig)
