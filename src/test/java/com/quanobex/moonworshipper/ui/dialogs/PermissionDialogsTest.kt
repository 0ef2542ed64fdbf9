/*
 * Launches the home screen with exact alarms refused, then twice runs the alarm permission gate by
 * hand, taps Allow on the dialog it starts and returns that dialog's result to the home. The first
 * round must lead to the system's exact-alarm settings screen. The second round, run once exact
 * alarms are allowed, must lead to a notification permission request. The alarm manager's answer
 * is flipped between the rounds, so the gate moves on to the next dialog.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.view.View
import app.alarm.AlarmPermissionGate
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.quanobex.moonworshipper.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {

    @Test
    fun allowOnEachPermissionDialogAsksTheSystem() {
        // This is set before the activity is built, so the home's start sees exact alarms refused.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(500)

        allow(main, AlarmPermissionDialogActivity::class.java)
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(main).nextStartedActivity.action)

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        allow(main, NotificationPermissionDialogActivity::class.java)
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
    }

    /** Runs the home screen's permission gate, taps "Allow" on the dialog it opens and hands the result back. */
    private fun allow(main: MainActivity, dialog: Class<out Activity>) {
        // Clearing intents queued by earlier steps makes the read below return the one the gate
        // starts.
        shadowOf(main).clearNextStartedActivities()
        // A false result means the gate found a permission missing and started its dialog.
        assertFalse(AlarmPermissionGate.checkAlarmPermissions(main))
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(dialog.name, started.intent.component!!.className)
        val activity = Robolectric.buildActivity(dialog, started.intent).setup().get()
        activity.findViewById<View>(R.id.btn_yes).performClick()
        // Hands the dialog's result to the home as Android would. The home then starts the screen
        // or request the caller asserts.
        shadowOf(main).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }
}
