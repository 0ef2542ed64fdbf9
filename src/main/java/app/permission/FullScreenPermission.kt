/*
 * Screen controller for full-screen intents. On Android 14 and later, attach opens this package's
 * settings page and isReady checks NotificationUtils. On older versions, attach does nothing.
 */
package app.permission

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

class FullScreenPermission(
    private val context: Context
): ScreenController {

    override fun attach(activity: Activity) {
        // Below UPSIDE_DOWN_CAKE the request is skipped entirely, which is consistent with isReady
        // returning true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
            intent.data = Uri.fromParts("package", activity.packageName, null)
            // A missing settings activity is caught and printed, so attach never throws.
            try {
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun isReady(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Readiness comes from the system NotificationManager, looked up from the stored
            // context on each call.
            NotificationUtils.canUseFullScreen(notificationManager)
        } else {
            true
        }
    }
}
