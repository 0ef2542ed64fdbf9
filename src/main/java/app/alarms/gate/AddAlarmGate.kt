/*
 * Decides whether the user may add an alarm by running a chain of gates: a paywall check, a
 * purchase route, the alarm-count limit and a permission check. Each gate either returns false and
 * lets the next one run, or blocks, and a blocking gate has already opened its own screen. The
 * count limit comes from ShouldBlockAddingAlarmsInteractor, which opens the max-alarms screen
 * itself.
 */
package app.alarms.gate

import android.content.Context
import alarm.ads.FeatureSettings
import app.alarm8.AlarmListViewModel
import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.permissions.PermissionChecker
import com.quanobex.moonworshipper.features.auth.showPaywallIfNeeded
import com.quanobex.moonworshipper.features.auth.showPurchaseRouteIfEligible
import com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity

class AddAlarmGate(
    private val shouldBlockAddingAlarmsInteractor: ShouldBlockAddingAlarmsInteractor
) {
    /**
     * Returns true when adding is blocked and a screen has taken over; checks run in order and
     * stop at the first that blocks. Throws if obbelia is disabled.
     */
    fun checkCanAddAlarm(context: Context, currentAlarmCount: Int, viewModel: AlarmListViewModel): Boolean {
        if (!FeatureSettings.INSTANCE.obbeliaConfig.isEnabled) {
            throw IllegalStateException(
                "Obbelia feature is not enabled. Investigate how the user got here."
            )
        }
        if (showPaywallIfNeeded(context)) {
            return true
        }

        if (showPurchaseRouteIfEligible(context, PurchaseTrigger.AddAlarm)) {
            return true
        }

        // The interactor both tests the limit and opens the max-alarms screen, so no navigation
        // happens here.
        if (shouldBlockAddingAlarmsInteractor.isAlarmLimitReached(context, currentAlarmCount)) {
            return true
        }

        val permissionCheck = PermissionChecker.isAnyPermissionMissing(context)
        if (permissionCheck) {
            context.startActivity(MissingPermissionsActivity.intent(context))
            return true
        }

        // Only reached when every gate passed, so the prompt is shown even though adding goes
        // ahead.
        viewModel.showPremiumPrompt()
        return false
    }
}
