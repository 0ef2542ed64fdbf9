/*
 * Reports whether the alarm count has hit the remote-config maximum and, when it has, opens the
 * max-alarms screen before returning true.
 */
package app.alarms.gate

import android.content.Context
import app.remoteconfig.AppConfig
import cart.SkuCart

class ShouldBlockAddingAlarmsInteractor (
    private val productHolder: SkuCart,
    private val remoteConfigHolder: AppConfig,
    private val onMaxAlarmsInteractor: MaxAlarmsScreenLauncher
) {
    fun isAlarmLimitReached(context: Context, currentAlarmCount: Int): Boolean {
        // When the cart has SKUs, the limit is skipped entirely.
        if(productHolder.hasSkus()) {
            return false
        }

        // The check uses >=, so with maxAlarms 5 a count of 5 blocks and a count of 4 passes.
        val reachedAlarmCount = currentAlarmCount >= remoteConfigHolder.maxAlarms
        if(reachedAlarmCount) {
            onMaxAlarmsInteractor.showMaxAlarmsScreen(context)
        }

        return reachedAlarmCount
    }

}
