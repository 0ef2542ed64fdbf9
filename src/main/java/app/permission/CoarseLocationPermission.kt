/*
 * Screen controller that requests coarse location from the activity and reports readiness by
 * checking the grant against the stored context.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class CoarseLocationPermission(
    private val context: Context
): ScreenController {
    override fun attach(activity: Activity) {
        // The result arrives in the activity's onRequestPermissionsResult with request code 514.
        // There, BaseActivity.isPermissionGranted can check the first entry.
        activity.requestPermissions(
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            514
        )
    }

    override fun isReady(): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }
}
