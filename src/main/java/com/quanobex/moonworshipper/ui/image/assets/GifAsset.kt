package com.quanobex.moonworshipper.ui.image.assets

import com.quanobex.moonworshipper.R

/**
 * Snooze press and release animations use a loop count of 1, and the idle faces use 0.
 */
enum class GifAsset(val resourceId : Int, val loopCount : Int) {
    MoonFaceEmptyState(R.drawable.asset_anim_empty_state, 0),
    MoonFaceDefault(R.drawable.asset_anim_moon_default, 0),
    MoonFaceSnooze(R.drawable.asset_anim_touch_down, 1),
    MoonFaceSnoozeRelease(R.drawable.asset_anim_touch_up, 1)
}
