/*
 * Exposes wakeup and snooze statistics to the UI as a set of StateFlows. Four suspend loaders fill
 * these flows, each querying an injected calculator and formatting its result. loadAll runs the
 * loaders one after another. It is triggered both by every emission of app.actionChanges(),
 * collected for the ViewModel's lifetime from init, and by refresh(). Weekly figures cover the
 * week ending at the moment of the load, while total figures span all recorded actions, and each
 * flow keeps its last value until a loader writes it again.
 */
package com.quanobex.moonworshipper.features.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actiontracker.LocalDataSource
import app.profile.ui.LongestSnoozeChainUiModel
import app.profile.ui.MorningSummary
import app.profile.ui.SnoozeDismissRatioUiModel
import app.util.TimeFormats
import app.wakeup.MostSnoozedDay
import app.wakeup.SnoozeCounter
import app.wakeup.SnoozeExtremes
import app.wakeup.SnoozeRatio
import app.wakeup.SnoozeRatioCalculator
import app.wakeup.WakeTimeAverager
import app.wakeup.WakeupCounter
import app.wakeup.WakeupQueries
import com.quanobex.moonworshipper.App
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

class StatsViewModel(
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
) : ViewModel() {

    /**
     * Published as totalAlarmsTriggered, but loadTotalCounts fills it with the number of actions
     * returned by getWakeupActions().
     */
    private val _totalDismissCountFlow = MutableStateFlow(0)
    val totalAlarmsTriggered: StateFlow<Int> = _totalDismissCountFlow

    private val _totalSnoozeCountFlow = MutableStateFlow(0)
    val totalSnoozeCount: StateFlow<Int> = _totalSnoozeCountFlow

    private val _alarmsTriggeredCountFlow = MutableStateFlow(0)
    val alarmsTriggeredCount: StateFlow<Int> = _alarmsTriggeredCountFlow

    private val _totalAlarmsTriggeredFlow = MutableStateFlow(0)
    private val totalAlarmsTriggeredFlow: StateFlow<Int> = _totalAlarmsTriggeredFlow

    /**
     * Formatted clock string that stays null until a weekly load finds an average; a later null
     * average leaves the previous string in place.
     */
    private val _averageWakeTimeFlow = MutableStateFlow<String?>(null)
    val averageWakeTime: StateFlow<String?> = _averageWakeTimeFlow

    private val _totalAverageWakeTimeFlow = MutableStateFlow<String?>(null)
    private val totalAverageWakeTimeFlow: StateFlow<String?> = _totalAverageWakeTimeFlow

    private val _averageSnoozePerAlarmFlow = MutableStateFlow(0.0)
    val averageSnoozePerAlarm: StateFlow<Double> = _averageSnoozePerAlarmFlow

    private val _bestWorstMorningFlow = MutableStateFlow<LongestSnoozeChainUiModel?>(null)
    val longestSnoozeChain: StateFlow<LongestSnoozeChainUiModel?> = _bestWorstMorningFlow

    /**
     * Feeds worstMorning from the first list of getSnoozeExtremeDates and is set on every weekly
     * load, even to a summary of an empty list.
     */
    private val _dateLabelsFlow = MutableStateFlow<MorningSummary?>(null)
    val worstMorning: StateFlow<MorningSummary?> = _dateLabelsFlow

    /**
     * Feeds bestMorning, and is null whenever the second list of extremes is empty.
     */
    private val _previousDateLabelsFlow = MutableStateFlow<MorningSummary?>(null)
    val bestMorning: StateFlow<MorningSummary?> = _previousDateLabelsFlow

    private val _snoozeCountFlow = MutableStateFlow(0)
    val snoozeCount: StateFlow<Int> = _snoozeCountFlow

    private val _snoozeDismissRatioBarsFlow = MutableStateFlow<List<SnoozeDismissRatioUiModel>>(emptyList())
    val snoozeDismissRatio: StateFlow<List<SnoozeDismissRatioUiModel>> = _snoozeDismissRatioBarsFlow

    init {
        viewModelScope.launch {
            // Every emission reloads all statistics; collection is cancelled along with
            // viewModelScope when the ViewModel is cleared.
            app.actionChanges().collect {
                loadAll()
            }
        }
    }

    /**
     * The window ends at the current local time and starts at now.minusWeeks(1). Both ends read the local
     * wall-clock fields in the device zone.
     */
    private suspend fun loadWeeklyStats() {
        val now = LocalDateTime.now()
        val rangeStart = now.minusWeeks(1)
        val startTime = rangeStart.toDateTime().millis
        val endTime = now.toDateTime().millis

        _snoozeCountFlow.value = snoozeCountUseCase.countSnoozesInRange(startTime, endTime)

        _alarmsTriggeredCountFlow.value = alarmsTriggeredCountUseCase.countWakeupsBetween(startTime, endTime)

        val averageTime = averageWakeTimeUseCase.averageWakeTimeBetween(startTime, endTime)
        if (averageTime != null) {
            // The average is read as a millisecond offset from today's local midnight, so
            // 27,000,000 ms becomes 07:30 today before formatting; only the time of day reaches
            // the UI.
            val time = DateTime.now().withTimeAtStartOfDay().plusMillis(averageTime.toInt())
            _averageWakeTimeFlow.value = TimeFormats.formatTime(time.millis, null)
        }

        _averageSnoozePerAlarmFlow.value = averageSnoozePerAlarmUseCase.snoozeRatioBetween(startTime, endTime)

        // The pair holds a day in first, printed with isoFormat, and in second the count handed to
        // LongestSnoozeChainUiModel; a null result keeps the previous chain on screen.
        val mostSnoozedDay = longestSnoozeChainUseCase.getMostSnoozedDay(startTime, endTime)
        if (mostSnoozedDay != null) {
            val formattedDate = mostSnoozedDay.first.let {
                TimeFormats.isoFormat.print(it)
            }
            _bestWorstMorningFlow.value = LongestSnoozeChainUiModel(mostSnoozedDay.second, formattedDate)
        }

        val snoozeExtremes = bestWorstMorningUseCase.getSnoozeExtremeDates(startTime, endTime)

        _dateLabelsFlow.value = MorningSummary(snoozeExtremes.first.map {
            TimeFormats.isoFormat.print(it)
        })

        _previousDateLabelsFlow.value = if (snoozeExtremes.second.isNotEmpty()) {
            MorningSummary(snoozeExtremes.second.map {
                TimeFormats.isoFormat.print(it)
            })
        } else null
    }

    private suspend fun loadTotalAverageWakeTime() {
        _totalAlarmsTriggeredFlow.value = alarmsTriggeredCountUseCase.countWakeups()
        val totalAverageWakeTime = averageWakeTimeUseCase.averageWakeTime()
        if (totalAverageWakeTime != null) {
            // Same midnight-offset conversion as the weekly average, applied to the average over
            // all recorded wakeups.
            val time = DateTime.now().withTimeAtStartOfDay().plusMillis(totalAverageWakeTime.toInt())
            _totalAverageWakeTimeFlow.value = TimeFormats.formatTime(time.millis, null)
        }
    }

    private suspend fun loadSnoozeDismissRatio() {
        val now = LocalDateTime.now()
        val rangeStart = now.minusWeeks(1)
        val startTime = rangeStart.toDateTime().millis
        val endTime = now.toDateTime().millis

        val ratioMap: Map<LocalDate, Double> = snoozeDismissRatioUseCase.getSnoozeRatioByDate(startTime, endTime)

        // One bar per map entry, in the map's iteration order, labelled with relativeFormat.
        val barChartData = ratioMap.map { (date, ratio) ->
            val label = TimeFormats.relativeFormat.print(date)
            // Whole ratios drop the decimal part, so 2.0 gives "2" and the pin reads "<label> - 2
            // Snooze/Dismiss", while 1.5 stays "1.5".
            val ratioString = if (ratio % 1.0 == 0.0) ratio.toInt().toString() else ratio.toString()
            SnoozeDismissRatioUiModel(
                formattedDate = label,
                snoozeDismissRatio = ratio,
                pinLabel = "$label - $ratioString Snooze/Dismiss"
            )
        }

        _snoozeDismissRatioBarsFlow.value = barChartData
    }

    private suspend fun loadTotalCounts() {
        // Only the size of the returned list is used.
        val dismissCount = dismissCountUseCase.getWakeupActions().size
        _totalDismissCountFlow.value = dismissCount

        // The full Long range includes every timestamp, so this counts all recorded snoozes.
        val snoozeTotal = snoozeCountUseCase.countSnoozesInRange(Long.MIN_VALUE, Long.MAX_VALUE)
        _totalSnoozeCountFlow.value = snoozeTotal
    }

    /**
     * The loaders run sequentially, so the bars and totals update before the weekly and all-time
     * averages; an exception in one loader stops the remaining ones for this pass.
     */
    private suspend fun loadAll() {
        loadSnoozeDismissRatio()
        loadTotalCounts()
        loadWeeklyStats()
        loadTotalAverageWakeTime()
    }

    /**
     * Starts an extra load in its own coroutine, which can overlap a load started by
     * actionChanges; each flow then keeps whichever write lands last.
     */
    fun refresh() {
        viewModelScope.launch {
            loadAll()
        }
    }
}
