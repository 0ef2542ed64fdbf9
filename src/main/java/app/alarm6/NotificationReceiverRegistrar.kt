/*
 * Registers a single NotificationActionReceiver with the given context and tracks it with a
 * registered flag, so repeated register or unregister calls are harmless. unregister always clears
 * both fields afterwards.
 */
package app.alarm6

import android.content.Context
import android.os.Build
import logging.Logger

class NotificationReceiverRegistrar(private val context: Context) {
    private var receiver: NotificationActionReceiver? = null
    private var registered: Boolean = false

    /**
     * Register the notification broadcast receiver.
     * @return Boolean - true if registration successful, false otherwise
     */
    fun register(callback: AlarmListener): Boolean {
        try {
            // A second call returns true and keeps the receiver built around the earlier callback.
            if (registered) {
                Logger.warn("Notification broadcast receiver already registered, skipping")
                return true
            }

            receiver = NotificationActionReceiver(callback)
            val filter = receiver!!.createIntentFilter()

            // From Android 13 onward the receiver is registered as not exported. Older versions
            // use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context.registerReceiver(receiver, filter)
            }

            registered = true
            Logger.info("Notification broadcast receiver registered successfully")
            return true
        } catch (e: Exception) {
            Logger.error(e, "Failed to register notification broadcast receiver")
            // State is cleared so a failed attempt is not treated as registered.
            receiver = null
            registered = false
            return false
        }
    }

    /**
     * Unregister the notification broadcast receiver.
     * @return Boolean - true if unregistration successful, false otherwise
     */
    fun unregister(): Boolean {
        try {
            if (registered && receiver != null) {
                context.unregisterReceiver(receiver)
                Logger.info("Notification broadcast receiver unregistered successfully")
                return true
            } else {
                Logger.info("Notification broadcast receiver not registered, skipping unregister")
                return true
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to unregister notification broadcast receiver")
            return false
        } finally {
            // This runs even if unregisterReceiver throws, so a later register starts fresh.
            receiver = null
            registered = false
        }
    }

}
