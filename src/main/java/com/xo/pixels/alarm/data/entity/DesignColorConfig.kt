/*
 * Models the color choices a design can hold as a sealed set of variants, each carrying a color
 * Int and a fixed type string naming its kind.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
sealed interface DesignColorConfig {

    val type: String

    val color: Int

    @Keep
    data class Adaptive(override val color: Int) : DesignColorConfig {

        override val type: String = "adaptive"

    }

    @Keep
    data class CustomColor(override val color: Int) : DesignColorConfig {

        override val type: String = "customColor"

    }

    /**
     * Only this variant keeps a preset color and a brightness beside its color.
     */
    @Keep
    data class PresetWithBrightness(
        val presetColor: Int, val brightness: Float, override val color: Int
    ) : DesignColorConfig {

        override val type: String = "presetWithBrightness"

    }

    @Keep
    data class PresetSimpleColorConfig(override val color: Int) : DesignColorConfig {

        override val type: String = "presetSimple"

    }

}
