/*
 * Handles three broadcast actions for a ringtone unlocked by an ad, and each broadcast carries the
 * ringtone's resource name as an extra. The show action reads the unlock record from
 * device-protected storage. If a record exists, it posts an expiration notification titled from
 * the ringtone catalog. The renew action clears that notification and opens the renewal screen,
 * while the dismiss action only clears it. Broadcasts with no context, intent or resource name are
 * ignored, and an unrecognised action matches no branch and does nothing.
 */
package com.quanobex.moonworshipper.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.RingtoneExpirationNotifier
import app.ringtone.RingtoneUnlockStore
import app.util.DeviceProtectedContext
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.ui.ringtones.AdRingtoneRenewalActivity
import logging.Logger

/**
 * Receiver for ad-unlocked ringtone expiration notifications.
 */
class AdRingtoneExpirationReceiver : BroadcastReceiver() {

    companion object {
        const val EXTRA_RINGTONE_RESOURCE_NAME = "ringtone_resource_name"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            Logger.instance.warn("Context or intent is null in AdRingtoneExpirationReceiver")
            return
        }

        // A missing resource name ends handling silently, unlike a null context or intent, which
        // also logs a warning.
        val ringtoneResourceName = intent.getStringExtra(EXTRA_RINGTONE_RESOURCE_NAME) ?: return
        // The unlock store and App are reached through the device-protected context, while the
        // notifier and the activity launch below use the original context.
        val deviceProtectedContext = DeviceProtectedContext.getDeviceProtectedContext(context)
        val app = App.from(deviceProtectedContext)

        when (intent.action) {
            "com.quanobex.moonworshipper.action.SHOW_EXPIRATION_NOTIFICATION" -> {
                Logger.instance.info("Show notification action received for ringtone: $ringtoneResourceName")
                val unlockInfo =
                    RingtoneUnlockStore.getUnlockInfo(deviceProtectedContext, ringtoneResourceName)
                // No notification is posted when the store has no unlock record for this name.
                if (unlockInfo != null) {
                    val mediaItem = app.ringtoneCatalog.findRingtone(ringtoneResourceName)
                    // Falls back to the raw resource name when the catalog has no matching item,
                    // so the notification still gets a title.
                    val title = mediaItem?.title ?: ringtoneResourceName
                    RingtoneExpirationNotifier.showRingtoneExpiration(
                        context,
                        unlockInfo,
                        title
                    )
                }
            }

            "com.quanobex.moonworshipper.action.RINGTONE_RENEW" -> {
                Logger.instance.info("Renew action received for ringtone: $ringtoneResourceName")
                // Removes this ringtone's expiration notification before the renewal screen
                // starts.
                RingtoneExpirationNotifier.cancelRingtoneExpiration(context, ringtoneResourceName)
                val renewalIntent = AdRingtoneRenewalActivity.createIntent(context, ringtoneResourceName)
                // A receiver's context is not an activity, and Android requires
                // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
                renewalIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(renewalIntent)
            }

            "com.quanobex.moonworshipper.action.RINGTONE_DISMISS" -> {
                Logger.instance.info("Dismiss action received for ringtone: $ringtoneResourceName")
                RingtoneExpirationNotifier.cancelRingtoneExpiration(context, ringtoneResourceName)
            }
        }
    }
}
