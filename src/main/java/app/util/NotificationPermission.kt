/*
 * Checks and asks for POST_NOTIFICATIONS on Android 13 and later; earlier versions report it
 * granted and skip the request.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * The runtime permission to post notifications (Android 13 on; granted by install before).
 */
object NotificationPermission {
    /**
     * Below Android 13 the short-circuit returns true without calling checkSelfPermission.
     */
    fun isPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    fun requestPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The answer arrives in the activity's onRequestPermissionsResult with request code
            // 515.
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 515)
        }
    }
}
