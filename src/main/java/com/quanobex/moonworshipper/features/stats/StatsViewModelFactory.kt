/*
 * Builds StatsViewModel instances for ViewModelProvider. It holds the same ten dependencies the
 * view model's constructor takes and passes them through by name. The provider calls create with
 * the requested class, and only StatsViewModel or one of its supertypes is accepted.
 */
package com.quanobex.moonworshipper.features.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actiontracker.LocalDataSource
import app.wakeup.MostSnoozedDay
import app.wakeup.SnoozeCounter
import app.wakeup.SnoozeExtremes
import app.wakeup.SnoozeRatio
import app.wakeup.SnoozeRatioCalculator
import app.wakeup.WakeTimeAverager
import app.wakeup.WakeupCounter
import app.wakeup.WakeupQueries
import com.quanobex.moonworshipper.App

class StatsViewModelFactory(
    private val app: App,
    private val wakeyActionRepository: LocalDataSource,
    private val snoozeCountUseCase: SnoozeCounter,
    private val dismissCountUseCase: WakeupQueries,
    private val alarmsTriggeredCountUseCase: WakeupCounter,
    private val averageWakeTimeUseCase: WakeTimeAverager,
    private val averageSnoozePerAlarmUseCase: SnoozeRatioCalculator,
    private val longestSnoozeChainUseCase: MostSnoozedDay,
    private val bestWorstMorningUseCase: SnoozeExtremes,
    private val snoozeDismissRatioUseCase: SnoozeRatio
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, because a
        // StatsViewModel is an instance of it.
        if (modelClass.isAssignableFrom(StatsViewModel::class.java)) {
            // The cast to T is unchecked at runtime because of erasure; the check above ensures
            // the returned object is an instance of the requested class.
            @Suppress("UNCHECKED_CAST")
            return StatsViewModel(
                app = app,
                wakeyActionRepository = wakeyActionRepository,
                snoozeCountUseCase = snoozeCountUseCase,
                dismissCountUseCase = dismissCountUseCase,
                alarmsTriggeredCountUseCase = alarmsTriggeredCountUseCase,
                averageWakeTimeUseCase = averageWakeTimeUseCase,
                averageSnoozePerAlarmUseCase = averageSnoozePerAlarmUseCase,
                longestSnoozeChainUseCase = longestSnoozeChainUseCase,
                bestWorstMorningUseCase = bestWorstMorningUseCase,
                snoozeDismissRatioUseCase = snoozeDismissRatioUseCase
            ) as T
        }
        // Any other class is rejected, so the provider never receives a view model of the wrong
        // type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
