/*
 * Holds the optional background colour and image; either may be null.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class BackgroundConfig(
    val backgroundColor: DesignColorConfig?,
    val backgroundImageConfig: BackgroundImageConfig?,
)
