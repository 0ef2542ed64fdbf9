/*
 * Models a background image taken either from a named file or from a drawable resource, sharing
 * scale and x/y offsets. Each subclass overrides the shared vals and passes them to the parent. It
 * also renames them for Gson through the JsonKey alias, so file and resource fields carry distinct
 * keys.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonKey

@Keep
sealed class BackgroundImageConfig(
    open val scale: Float,
    open val offsetX: Float,
    open val offsetY: Float
) {

    @Keep
    data class BackgroundFileImageConfig(
        val imageFileName: String?,
        @JsonKey("file_scale")
        override val scale: Float,
        @JsonKey("file_offsetX")
        override val offsetX: Float,
        @JsonKey("file_offsetY")
        override val offsetY: Float,
    ) : BackgroundImageConfig(
        scale = scale,
        offsetX = offsetX,
        offsetY = offsetY
    )

    /**
     * imageResId must be a drawable resource id.
     */
    @Keep
    data class BackgroundResourceImageConfig(
        @DrawableRes
        val imageResId: Int,
        @JsonKey("resource_scale")
        override val scale: Float,
        @JsonKey("resource_offsetX")
        override val offsetX: Float,
        @JsonKey("resource_offsetY")
        override val offsetY: Float
    ) : BackgroundImageConfig(
        scale = scale,
        offsetX = offsetX,
        offsetY = offsetY
    )
}
