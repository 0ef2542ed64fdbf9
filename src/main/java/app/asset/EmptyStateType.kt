package app.asset

import androidx.annotation.DrawableRes
import com.quanobex.moonworshipper.R

/**
 * The moon's faces; imageRes may be an animated GIF, which then plays gifRes times (0: forever).
 */
enum class EmptyStateType(@DrawableRes val imageRes: Int, val gifRes: Int) {
    MoonFaceDefault(R.drawable.moon_face_default, 0),
    MoonFaceEmptyState(R.drawable.moon_face_empty_state, 0),
    MoonFaceSnooze(R.drawable.moon_face_snooze, 1),
    MoonFaceSnoozeRelease(R.drawable.moon_face_snooze_release, 1),
}
