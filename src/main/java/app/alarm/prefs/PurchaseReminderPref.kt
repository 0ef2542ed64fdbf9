package app.alarm.prefs

import app.event.DismissEvent

/**
 * When the purchase reminder notification was last posted; 0 when never.
 */
class PurchaseReminderPref(
    override var value: Long? = null,
) : DismissEvent {
    override val key = "purchase_reminder_timestamp"
    override val defaultValue = 0L
}
