/*
 * A no-argument callback that calls RefreshLoadCoroutine.onRefreshFailed with its captured state,
 * shared BooleanRef flag and job each time it runs.
 */
package alarm.ads

import kotlinx.coroutines.Job

/**
 * Ad refresh retry action.
 */
class AdRetryAction(private val state: NativeAdState, private val loadAdAsync: kotlin.jvm.internal.Ref.BooleanRef, private val requestRefresh: Job) : () -> Unit {
    override fun invoke() {
        RefreshLoadCoroutine.onRefreshFailed(state, loadAdAsync, requestRefresh)
    }
}
