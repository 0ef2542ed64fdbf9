package app.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build

/** True when the context's configuration is in night (dark) mode. */
fun Context.isNightMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Runs latest on Android 13 (the media-permission split) and newer, fallback before. */
inline fun whenSdk(latest: () -> Unit, fallback: () -> Unit) =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) latest() else fallback()
