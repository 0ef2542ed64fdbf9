/*
 * Turns a notification dismissal into the app's dismiss broadcast, passing on only the isTest flag
 * from the incoming intent. The alarm id is read only for logging. It is -1 when the extra is
 * absent, and that value is not checked.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm6.AlarmIntentFactory
import logging.Logger

class NotificationDismissReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Logger.instance.info("NotificationDismissReceiver: onReceive called")
        
        val alarmId = intent.getIntExtra("id", -1)
        // Defaults to false, so an intent without the extra produces a non-test dismiss broadcast.
        val isTest = intent.getBooleanExtra("isTest", false)
        
        Logger.instance.info("NotificationDismissReceiver: Notification dismissed for alarm ID: $alarmId, isTest: $isTest")
        
        // Send the dismiss broadcast
        Logger.instance.info("NotificationDismissReceiver: Sending dismiss broadcast")
        context.sendBroadcast(AlarmIntentFactory.createDismissIntent(isTest))
        Logger.instance.info("NotificationDismissReceiver: Dismiss broadcast sent")
    }
}
