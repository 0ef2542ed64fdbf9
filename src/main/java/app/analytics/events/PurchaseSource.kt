package app.analytics.events

import app.analytics2.DispatchProvider
import app.info.InfoEvent
import cart.Product

/**
 * The user bought a product, daysSinceInstall days after installing, from the place trigger
 * names (null when no screen recorded one).
 */
class PurchaseSource(
    private val product: Product,
    private val daysSinceInstall: Long,
    private val trigger: PurchaseTrigger?,
) : InfoEvent {
    override fun eventName(kit: DispatchProvider) = "Wakey Purchase"

    override fun params(kit: DispatchProvider): MutableMap<String, Any> =
        super.params(kit).apply {
            put("daysSinceInstall", daysSinceInstall)
            trigger?.run { put("purchaseRoute", name) }
            put("skuId", product.id)
            put("isSubscription", product.isSubscription)
        }

    /** Constant names are sent as analytics values. */
    enum class PurchaseTrigger {
        AddAlarm,
        FirstAlarmCreated,
        MaximumAlarmCount,
        NavigationDrawer,
        Notification,
        Obbelia,
        Puzzle,
        Settings,
        SnoozeCounter,
        SnoozeCounterDialog,
        StatsScreen,
        Unknown,
        UserRingtones,
        WakeupCheck,
        WakeyRingtones,
    }
}
