package com.quanobex.moonworshipper.ui.dialogs.launcher

import android.content.Context
import android.content.Intent
import android.os.Handler
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.common.activity.BaseActivity
import com.quanobex.moonworshipper.utils.AppVersions
import java.lang.ref.WeakReference

interface AbsDialogLauncher {

    // Unique identifier for this dialog to track state on the device
    val dialogKey: String

    // How often this dialog may be shown
    val mode: Mode

    // The minimum version of the app that this dialog can appear in
    val minVersion: Int

    // How long to wait before launching this dialog
    val delayMillis: Long

    fun canShow(): Boolean = true

    // When showing dialogs with Mode.ONCE_PER_DAY check whether the popup interval has passed since the
    // user last saw it
    fun wasShownToday(): Boolean {
        // A dialog never shown reads as 0, so the elapsed time is the whole clock value and the
        // check is false.
        val lastShown = d.e.a.a.a.d(PopupPrefs.getLastShownKey(), 0L)
        return System.currentTimeMillis() - lastShown < PopupPrefs.getShowInterval()
    }

    // Whether or not a dialog was already shown in this app version. Used with Mode.ONCE_PER_LAUNCH
    fun wasShownInVersion(versionId: Int): Boolean {
        // The default of -1 never equals an Android version code, which must be positive, so a
        // fresh install counts as not shown.
        val lastVersionShown = d.e.a.a.a.c("lastAppLaunchWithDialog", -1)
        return lastVersionShown == versionId
    }

    // Create an intent with the activity that is to be launched by this dialog.
    fun createLaunchIntent(context: Context): Intent

    // Shows this dialog after a delay if it is eligible for the user.
    fun launch(activity: BaseActivity) {
        // Held weakly so the delayed task does not keep a finished activity alive. If it has been
        // collected, the task does nothing.
        val activityWeak = WeakReference(activity)
        val version = AppVersions.getVersionCode(activity)

        if (version < minVersion) {
            // Not available in this version
            return
        }

        // Check popup state
        val state = readPopupState(activity, dialogKey)
        // Any stored state other than the default stops this dialog from showing.
        if (state != PopupPrefs.getDefaultState()) {
            return
        }

        // Only show once per day
        if (mode == Mode.ONCE_PER_DAY && wasShownToday()) {
            return
        }

        // Show once per version launch.
        if (mode == Mode.ONCE_PER_LAUNCH && wasShownInVersion(version)) {
            return
        }

        // Delay launch
        Handler().postDelayed({
            val activityStrong = activityWeak.get() ?: return@postDelayed

            // Run extra checks, make sure there is no state changes
            if (mode == Mode.ONCE_PER_DAY && wasShownToday()) {
                return@postDelayed
            }

            if (mode == Mode.ONCE_PER_LAUNCH && wasShownInVersion(version)) {
                return@postDelayed
            }

            if (!activityStrong.isFinishing && canShow()) {
                val intent = createLaunchIntent(activityStrong)
                activityStrong.startActivity(intent)

                if (mode == Mode.ONCE_PER_DAY) {
                    // The last-shown key takes no dialog key, so it is shared by every dialog. At
                    // most one ONCE_PER_DAY dialog appears per interval, and it is stamped only
                    // after startActivity.
                    d.e.a.a.a.l(PopupPrefs.getLastShownKey(), System.currentTimeMillis())
                }

                if (mode == Mode.ONCE_PER_LAUNCH) {
                    // This key is also shared, so at most one ONCE_PER_LAUNCH dialog is shown per
                    // version code.
                    d.e.a.a.a.k("lastAppLaunchWithDialog", version)
                }
            }

        }, delayMillis)
    }

    private fun readPopupState(context: Context, dialogKey: String) : Int = d.e.a.a.a.c(buildPopupStateKey(context, dialogKey), PopupPrefs.getDefaultState())

    // Builds the preference key holding the popup state of a dialog
    private fun buildPopupStateKey(context: Context, dialogKey: String) : String = "%s_%s".format(context.getString(R.string.key_popup_state), dialogKey)

    enum class Mode {
        // No frequency check beyond the minimum version and the stored popup state.
        DEFAULT,

        // At most once within the popup interval
        ONCE_PER_DAY,

        // Once per app launch (i.e. once per version the app is opened)
        ONCE_PER_LAUNCH
    }
}
