/*
 * Models a color choice as a closed set of variants, each carrying a color Int and a fixed type
 * tag.
 */
package com.quanobex.moonworshipper.persistence.database.room.model

import androidx.annotation.Keep

@Keep
sealed interface DesignColorConfig {
    /**
     * Fixed string per variant; no two variants share one.
     */
    val type: String
    val color: Int

    @Keep
    data class Adaptive(override val color: Int) : DesignColorConfig {
        override val type = "adaptive"
    }

    @Keep
    data class CustomColor(override val color: Int) : DesignColorConfig {
        override val type = "customColor"
    }

    @Keep
    data class PresetSimpleColorConfig(override val color: Int) : DesignColorConfig {
        override val type = "presetSimple"
    }

    @Keep
    data class PresetWithBrightness(val presetColor: Int, val brightness: Float, override val color: Int) : DesignColorConfig {
        override val type = "presetWithBrightness"
    }
}
