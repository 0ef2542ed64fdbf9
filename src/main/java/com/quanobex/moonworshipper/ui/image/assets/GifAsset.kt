/*
 * Names bundled animated drawables along with a loop count for each.
 */
package com.quanobex.moonworshipper.ui.image.assets

import com.quanobex.moonworshipper.R

/**
 * loopCount is 0 for the empty-state and default faces and 1 for both snooze faces.
 */
enum class GifAsset(val resourceId : Int, val loopCount : Int) {
    MoonFaceEmptyState(R.drawable.moon_face_empty_state, 0),
    MoonFaceDefault(R.drawable.moon_face_default, 0),
    MoonFaceSnooze(R.drawable.moon_face_snooze, 1),
    MoonFaceSnoozeRelease(R.drawable.moon_face_snooze_release, 1)
}
