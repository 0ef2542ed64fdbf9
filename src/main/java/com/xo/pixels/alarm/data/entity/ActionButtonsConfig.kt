/*
 * Pairs an action-button type with optional separate-button and swipe-to-action configs.
 */
package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

@Keep
data class ActionButtonsConfig(
    val actionButtonsType: ActionButtonsType,
    val separateButtonsConfig: SeparateButtonsConfig?,
    val swipeToActionConfig: SwipeToActionConfig?,
)
