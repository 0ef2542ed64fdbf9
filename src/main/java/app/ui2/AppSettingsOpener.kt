/*
 * Opens the system details screen for this app's own package from the main activity.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.quanobex.moonworshipper.ui.main.MainActivity

object AppSettingsOpener {
    fun openAppSettings(mainActivity: MainActivity) {
        // A finishing activity starts nothing, so the call becomes a no-op.
        if (mainActivity.isFinishing) return

        val intent =
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", mainActivity.packageName, null)
            )

        mainActivity.startActivity(intent)
    }
}
