/*
 * A no-argument callback that calls InitialLoadCoroutine.onAdFailed with its captured state,
 * shared BooleanRef flag and job.
 */
package alarm.ads

import kotlinx.coroutines.Job

/**
 * Ad refresh trigger action.
 */
class AdRefreshAction(private val state: NativeAdState, private val requestRefresh: kotlin.jvm.internal.Ref.BooleanRef, private val scope: Job) : () -> Unit {
    override fun invoke() {
        InitialLoadCoroutine.onAdFailed(state, requestRefresh, scope)
    }
}
