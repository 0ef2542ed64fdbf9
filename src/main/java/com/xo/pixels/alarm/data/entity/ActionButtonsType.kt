package com.xo.pixels.alarm.data.entity

import androidx.annotation.Keep

/**
 * How the ringing screen of an alarm design offers snooze and dismiss.
 */
@Keep
enum class ActionButtonsType {
    SwipeToActionButton,
}
