/*
 * Pairs container and content colors, each any DesignColorConfig variant.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
data class DualColorConfig(val containerColor: DesignColorConfig, val contentColor: DesignColorConfig)
