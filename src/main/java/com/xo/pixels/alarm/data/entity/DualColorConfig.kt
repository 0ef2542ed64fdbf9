/*
 * Pairs a container color and a content color, each a DesignColorConfig variant.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class DualColorConfig(
    val containerColor: DesignColorConfig,
    val contentColor: DesignColorConfig,
)
