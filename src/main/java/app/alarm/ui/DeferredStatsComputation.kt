/*
 * A no-argument function object that holds a boolean reference, a job and five Compose states, and
 * when invoked passes them all to AdRefreshLoadCoroutine.handleRefreshFailureWrapper and returns
 * that call's result.
 */
package app.alarm.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

class DeferredStatsComputation(
    val stateRef: kotlin.jvm.internal.Ref.BooleanRef,
    val job: Job,
    val alarmState: MutableState<*>,
    val enabledState: MutableState<*>,
    val timeState: MutableState<*>,
    val weatherState: MutableState<*>,
    val dayState: MutableState<*>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return AdRefreshLoadCoroutine.handleRefreshFailureWrapper(
            stateRef,
            job,
            alarmState,
            enabledState,
            timeState,
            weatherState,
            dayState,
        )
    }
}
