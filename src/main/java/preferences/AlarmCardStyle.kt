package preferences

import android.content.Context

/** How the alarm cards are drawn on this screen: compact below the Material 600dp width class. */
class AlarmCardStyle(context: Context) {
    val isCompact: Boolean = context.resources.configuration.screenWidthDp < 600
}
