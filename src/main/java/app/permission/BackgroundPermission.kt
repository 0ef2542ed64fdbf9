/*
 * Screen controller for the notification permission: attach requests it, and isReady reports
 * whether NotificationPermission sees it granted.
 */
package app.permission

import android.app.Activity
import android.content.Context
import app.util.NotificationPermission

class BackgroundPermission(
    private val context: Context
): ScreenController {
    override fun attach(activity: Activity) {
        NotificationPermission.requestPermission(activity)
    }

    override fun isReady(): Boolean {
        return NotificationPermission.isPermissionGranted(context)
    }
}
