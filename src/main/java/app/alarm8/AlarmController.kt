/*
 * Drives an alarm list screen: it turns the repository's alarm rows and several settings flows
 * into list rows, a list state and a set of home-card flags, and it applies the screen's actions
 * to stored alarms. Most actions follow one path: load the AlarmEntity by id on the IO dispatcher,
 * change fields, save it through AlarmRepository, then have AlarmRegistrar register the alarms
 * again, while icon, label and wake-up interval edits only save. Each dialog or sheet is a
 * nullable StateFlow holding the alarm it shows: a model opens it and null closes it.
 * refreshTrigger feeds both the list and the home cards, so refreshClock recomputes both after
 * changes no flow reports. One-shot signals go out through SharedFlows with no replay.
 */
package app.alarm8

import alarm.ads.FeatureSettings
import alarm.ads.onAlarmCancelled
import alarm.ads.onAlarmScheduled
import alarm.internal.AlarmIntents
import alarm.ads.showInterstitial
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actiontracker.LocalDataSource
import app.alarm.prefs.ObbeLiaPreference
import app.alarm.ui.AlarmIcon
import app.alarm.ui.AlarmItemMapper
import app.alarm.ui.AlarmUiModel
import app.alarm.ui.WakeupCheckIntervalOption
import app.alarm3.AlarmRepository
import app.alarm4.AlarmListenerHolder
import app.alarm5.AlarmServiceStarter
import app.alarms.AlarmAnalyticsState
import app.alarms.AlarmRegistrar
import app.analytics.AnalyticsReporter
import app.analytics.events.PricingTestEnroll
import app.analytics.events.PurchaseSource
import app.country.CountryTier
import app.country.CountryTierResolver
import app.analytics.events.PopupDismissedEvent
import app.logging.Logger
import app.permissions.PermissionChecker
import app.preferences.AsyncPreferenceStore
import app.premium.PromoCardBuilder
import app.premium.RemoteConfigUseCase
import app.remoteconfig.AppConfig
import app.screen.MainScreenKey
import app.settings2.TimeFormat
import app.settings2.WeekStart
import app.pause.PauseDuration
import app.util.DayCounter
import app.wakeup.SnoozeExtremes
import app.util.findActivity
import app.util.FlavorSelector
import app.util.requireApp
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.common.collect.ImmutableList
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.quanobex.moonworshipper.persistence.preferences.ObservableSettings
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.xo.pixels.alarm.data.entity.AlarmEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.LocalDateTime

/**
 * context is kept for the ViewModel's whole life. It is used for strings, permission checks,
 * analytics and every AlarmRegistrar call, and each lazy dependency below resolves from it on
 * first use.
 */
class AlarmListViewModel internal constructor(
    private val context: Context,
    private val alarmRepository: AlarmRepository,
    val appPreferences: ObservableSettings,
    private val wakeyActionRepository: LocalDataSource,
    private val startAlarmServiceUseCase: AlarmServiceStarter,
    private val premiumCardImageResolver: MainScreenKey,
    private val getPremiumCardCtaUseCase: RemoteConfigUseCase,
    private val getInternalAdContentUseCase: PromoCardBuilder,
) : ViewModel() {

    private var isFirstAlarmPending = false
    private var showPrompt = false

    private suspend fun loadAlarmTask(alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.id)
        withContext(Dispatchers.Main) {
            AlarmIntentSender(this@AlarmListViewModel, entity)
        }
    }

    private suspend fun syncAlarmEnabled(alarm: AlarmUiModel) {
        val entity = alarmRepository.getAlarm(alarm.id)
        if (entity == null) {
            return
        }
        entity.isActive = !alarm.isActive
        alarmRepository.updateAlarm(entity)
    }

    private fun checkAlarmList(alarms: List<AlarmListItem>, isObbeliaEmptyState: Boolean): CheckResult {
        // The obbelia empty state wins over every other check, so Cancelled is returned even for
        // an empty list.
        if (isObbeliaEmptyState) {
            return CheckResult.Cancelled
        }
        if (alarms.isEmpty() || alarms.none { it.isClickable }) {
            return CheckResult.NoAlarms
        }
        val hasClickableAlarm = alarms.any { it.isClickable }
        if (!hasClickableAlarm) {
            return CheckResult.NoneClickable
        }
        val isObbeliaScreen = FeatureSettings.INSTANCE.obbeliaConfig.isEnabled && alarms.none { (it as? AlarmListItem.AlarmItem)?.alarm?.isActive == true }
        return CheckResult.Ready(isObbeliaScreen)
    }

    private suspend fun showSubscriptionPrompt(context: Context) {
        val activity = context.findActivity() ?: return
        context.requireApp.analytics.trackEvents(MainScreenKey())
        if (isFirstAlarmPending) {
            isFirstAlarmPending = false
            if (activity.requireApp.isSubscribed()) {
                val intent = SubscriptionActivity.createIntentWithMessage(
                    activity,
                    PurchaseSource.PurchaseTrigger.FirstAlarmCreated
                )
                activity.startActivity(intent)
                return
            }
        }
        if (showPrompt) {
            showPrompt = false
            showInterstitial(activity)
        }
    }

    private suspend fun updateAlarmTime(alarm: AlarmUiModel, option: WakeupCheckIntervalOption) {
        val entity = alarmRepository.getAlarm(alarm.id)
        if (entity == null) {
            return
        }
        entity.wakeupCheckInterval = option.intervalMinutes
        alarmRepository.updateAlarm(entity)
    }

    /**
     * Flips one weekday flag on the stored row, saves it, then re-registers. It runs on whatever
     * dispatcher the caller uses; toggleWeekday calls it on IO.
     */
    private suspend fun toggleAlarmWeekday(alarm: AlarmUiModel, weekday: Int) {
        val entity = alarmRepository.getAlarm(alarm.id)
        if (entity == null) {
            return
        }
        val daysOfWeek = listOf(
        entity.isSunday,
        entity.isMonday,
        entity.isTueday,
        entity.isWednesday,
        entity.isThursday,
        entity.isFriday,
        entity.isSaturday,
        )
        // 1 is Sunday through 7 Saturday. Any other value matches no branch, so the row is saved
        // unchanged and is still re-registered.
        when (weekday) {
            1 -> entity.isSunday = !entity.isSunday
            2 -> entity.isMonday = !entity.isMonday
            3 -> entity.isTueday = !entity.isTueday
            4 -> entity.isWednesday = !entity.isWednesday
            5 -> entity.isThursday = !entity.isThursday
            6 -> entity.isFriday = !entity.isFriday
            7 -> entity.isSaturday = !entity.isSaturday
        }
        alarmRepository.updateAlarm(entity)
        // The save happens first so that registration reads the new days. An active alarm has its
        // existing registration cancelled and rebuilt for this id only, tagged "weekday_changed";
        // an inactive one needs only the general foreground registration.
        if (entity.isActive) {
            Logger.log("Weekday changed for active alarm, cancelling and re-registering: ID ${entity.id}")
            AlarmRegistrar.cancelAndRegister(context, listOf(entity.id), "weekday_changed")
        } else {
            AlarmRegistrar.registerForeground(context)
        }
    }

    private suspend fun updateAlarmLabel(alarm: AlarmUiModel, label: String) {
        val entity = alarmRepository.getAlarm(alarm.id)
        if (entity == null) {
            return
        }
        entity.label = label.trim()
        alarmRepository.updateAlarm(entity)
    }


    private var locationGranted: Boolean = false

    /**
     * Counts every stored alarm, active or not, and does not include the obbelia. It is updated by
     * the collector started in init, so it stays 0 until alarmsFlow first emits.
     */
    var scheduledCount: Int = 0
        private set

    /**
     * Must be assigned before cancelObbelia's save completes, since its callback reads
     * deletedAlarmListener; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var alarmListeners: AlarmListenerHolder

    // --- Dependency accessors ---

    val settings: ObservableSettings by lazy { App.from(context).userPrefsRepository }

    private val preferenceStore: AsyncPreferenceStore by lazy { App.get(context).preferences }

    val appStatePreferences: AppStatePreferences by lazy { App.get(context).wakeySimplePrefs }

    val appConfig: AppConfig by lazy { App.get(context).remoteConfigHolder }

    // --- Core data ---

    val alarmListHidden: StateFlow<Boolean> = settings.vacationModeFlow2

    private val alarmsLiveData = MutableLiveData<List<AlarmUiModel>>()

    /**
     * Its value is only a trigger, never read. Callers emit the current time in milliseconds
     * because a StateFlow drops a value equal to its current one, so a fresh timestamp makes each
     * refresh re-run the combines that include it.
     */
    private val refreshTrigger = MutableStateFlow(0L)

    /**
     * Holds the obbelia alarm time in epoch milliseconds. A value of 0 or a time already past
     * means there is no obbelia, which is the test both alarmStats and addObbeliaItem apply.
     */
    private val obbeliaAlarmTimeFlow: StateFlow<Long> = settings.obbeLiaTimestampFlow2

    /**
     * A cold flow, so each collector (alarmStats, alarmListItems, homeCardsState and the
     * scheduledCount collector) starts its own observeAlarms subscription.
     */
    private val alarmsFlow: Flow<List<AlarmEntity>> by lazy {
        flow { emitAll(alarmRepository.observeAlarms()) }
    }

    private val application: App by lazy { context.applicationContext as App }

    /**
     * Only the config object is cached. isEnabled is read again each time alarmStats recomputes,
     * so a change shows up at the next alarm or obbelia emission.
     */
    private val weatherService by lazy { FeatureSettings.INSTANCE.weatherConfig }

    // --- Alarm sheets and dialogs ---

    private val _timePickerAlarm = MutableStateFlow<AlarmUiModel?>(null)
    /**
     * Each of these sheets shows the alarm it holds and is closed by null. The public read-only
     * views keep every change going through the methods below.
     */
    val timePickerAlarm: StateFlow<AlarmUiModel?> = _timePickerAlarm

    private val _alarmMenuAlarm = MutableStateFlow<AlarmUiModel?>(null)
    val alarmMenuAlarm: StateFlow<AlarmUiModel?> = _alarmMenuAlarm

    private val _labelEditorAlarm = MutableStateFlow<AlarmUiModel?>(null)
    val labelEditorAlarm: StateFlow<AlarmUiModel?> = _labelEditorAlarm

    private val _confirmationAlarm = MutableStateFlow<AlarmUiModel?>(null)
    val confirmationAlarm: StateFlow<AlarmUiModel?> = _confirmationAlarm

    private val _optionsSheetAlarm = MutableStateFlow<AlarmUiModel?>(null)
    val optionsSheetAlarm: StateFlow<AlarmUiModel?> = _optionsSheetAlarm

    // --- One-shot events ---

    private val _premiumPromptEvents = MutableSharedFlow<Boolean>()
    /**
     * true asks the screen to show the premium prompt and false to drop it. With no replay, a
     * value emitted while nothing collects is lost.
     */
    val premiumPromptEvents: SharedFlow<Boolean> = _premiumPromptEvents

    private val _closeEvents = MutableSharedFlow<Unit?>()
    /**
     * Carries null as a bare signal. Like every MutableSharedFlow() here, it has no buffer, so
     * emit waits for current collectors and is dropped when there are none.
     */
    val closeEvents: SharedFlow<Unit?> = _closeEvents

    /**
     * Holds an alarm id, not a model, so highlightedAlarm can re-resolve the row each time the
     * list is rebuilt.
     */
    private val highlightedAlarmId = MutableStateFlow<Int?>(null)

    // --- Flow properties ---

    private val is24HourSetting = settings.timeFormatFlow2

    /**
     * Re-emits a new MainActivityPreferences whenever any one of the five settings changes, and
     * emits nothing until all five have emitted once.
     */
    val alarmListPreferences: Flow<MainActivityPreferences> = combine(
        settings.timeFormatFlow2,
        settings.firstDayOfWeekFlow2,
        settings.ringtoneUriFlow2,
        settings.ringtoneTypeFlow2,
        settings.obbeLiaTimestampFlow2,
    ) { timeFormat, firstDayOfWeek, ringtoneUri, ringtoneType, obbeliaAlarmTime ->
        MainActivityPreferences(timeFormat, firstDayOfWeek, ringtoneUri, ringtoneType, obbeliaAlarmTime)
    }

    /**
     * Recomputed on each alarm list or obbelia time change. Example: three alarms with two active
     * and a future obbelia give activeCount 3 and totalCount 4. The clock is read only at
     * emission, so an obbelia whose time passes stays counted until the next emission.
     */
    val alarmStats: Flow<AlarmAnalyticsState> = combine(alarmsFlow, obbeliaAlarmTimeFlow) { alarms, obbeliaTime ->
        val obbeliaCount = if (obbeliaTime > 0L && obbeliaTime > System.currentTimeMillis()) 1 else 0
        val enabledCount = alarms.count { it.isActive }
        val activeCount = enabledCount + obbeliaCount
        val totalCount = alarms.size + obbeliaCount
        // A bedtime alarm has a bed time set (-1 means none)
        val bedtimeCount = alarms.count { it.bedTimeHour != -1 && it.bedTimeMinute != -1 }
        // Weather alarms are only counted while the weather feature is on
        val weatherAlarmCount = if (weatherService.isEnabled) {
            // Requires both active and forecast-enabled, whereas homeCardsState's weather check
            // ignores isActive.
            alarms.count { it.isActive && it.isForecastEnabled }
        } else {
            0
        }
        AlarmAnalyticsState(totalCount, activeCount, bedtimeCount, obbeliaCount, weatherAlarmCount)
    }

    /**
     * Rows are added in a fixed order: obbelia header and row, the stats card, then the alarm
     * sections. stateIn keeps the latest list while collected and stops the upstream 5 seconds
     * after the last collector leaves. Until the first build, collectors see a single header with
     * id 0 and an empty title, which alarmListState maps to Loading because it has no alarm or
     * obbelia row.
     */
    val alarmListItems: Flow<ImmutableList<AlarmListItem>> = combine(
        alarmListPreferences,
        alarmsFlow,
        refreshTrigger,
    ) { preferences, alarms, _ ->
        val builder = ImmutableList.builder<AlarmListItem>()
        // Mapping, string lookup and the snooze query in addStatsItem run on IO. The combine waits
        // for this block before it builds the list.
        withContext(Dispatchers.IO) {
            // Reads the current obbelia time rather than preferences.obbeliaAlarmTime. The
            // combine still re-runs when it changes, and refreshTrigger re-checks whether the nap
            // is still in the future.
            addObbeliaItem(obbeliaAlarmTimeFlow.value, preferences, builder)
            addStatsItem(alarms, builder)
            addAlarmSections(alarms, preferences, builder, appStatePreferences.shouldShowExplicitExpandLabel)
        }
        builder.build()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        ImmutableList.of<AlarmListItem>(AlarmListItem.TitleItem(0, com.quanobex.moonworshipper.R.drawable.ic_alarm_white_24dp, "")),
    )

    /**
     * An empty list means Empty, and any alarm or obbelia row means Content. Anything else, such
     * as the placeholder header, means Loading. hasAlarms is false when only the obbelia row is
     * present.
     */
    val alarmListState: Flow<AlarmListState> = combine(alarmListItems, alarmListHidden) { items, _ ->
        when {
            // An empty list means nothing was added at all: no future obbelia and no stored
            // alarms, since the stats card and both section headers are only added alongside
            // alarms.
            items.isEmpty() -> AlarmListState.Empty
            items.any { it is AlarmListItem.AlarmItem || it is AlarmListItem.ObbeliaItem } ->
                AlarmListState.Content(items.any { it is AlarmListItem.AlarmItem })
            else -> AlarmListState.Loading
        }
    }

    /**
     * Recomputed on list state, vacation-mode, refresh or alarm changes. appStatePreferences and
     * appConfig values are read at each run rather than observed, which is why dismissRatingCard
     * calls refreshClock.
     */
    val homeCardsState: Flow<HomeCardsState> = combine(
        alarmListState,
        alarmListHidden,
        refreshTrigger,
        alarmsFlow,
    ) { state, hidden, _, alarms ->
        val isHidden = state == AlarmListState.Empty || hidden
        val isLoading = state == AlarmListState.Loading
        // Ads show only while the list is visible. During Loading the config flag alone decides,
        // and with Content at least one real alarm is also required, so a lone obbelia shows
        // none.
        val showAds = if (!isHidden) {
            if (state !is AlarmListState.Content) {
                appConfig.adsEnabledFlag
            } else {
                state.hasAlarms && appConfig.adsEnabledFlag
            }
        } else {
            false
        }
        // The install-age test is strict. With 14 days since install the card stays hidden, and
        // with 15 it can show, provided the flag is on and the card was never dismissed.
        val showRatingCard = FlavorSelector.isFullVersion() && appConfig.showRedditCardFlag &&
            !appStatePreferences.isRedditCommunityCardDismissed &&
            DayCounter.daysSinceInstall(requireApp(context)) > 14L
        // Any forecast-enabled alarm counts, even a disabled one. The location card is not gated
        // by isHidden, so it can show while the list is hidden.
        val hasWeatherAlarm = alarms.any { it.isForecastEnabled }
        val hasLocationPermission = hasCoarseLocationPermission(context)
        val showLocationCard = FlavorSelector.isFullVersion() && hasWeatherAlarm && !hasLocationPermission
        // The update button also needs the list visible and the config flag on.
        val hasNewerVersion = 30742 < appConfig.latestBuild.toInt()
        // Arguments are positional, and the fifth is isHidden itself while the first is its
        // negation.
        HomeCardsState(
            !isHidden,
            isLoading,
            showAds,
            !isHidden && showRatingCard,
            isHidden,
            !isHidden && appConfig.showUpdateButtonFlag && hasNewerVersion,
            showLocationCard,
        )
    }

    /**
     * Only alarm rows are searched, so an id matching no alarm row, or a null id, yields null. It
     * updates whenever the list is rebuilt, keeping the highlighted model current after edits.
     */
    val highlightedAlarm: StateFlow<AlarmUiModel?> = combine(highlightedAlarmId, alarmListItems) { id, items ->
        items.filterIsInstance<AlarmListItem.AlarmItem>().firstOrNull { it.index == id }?.alarm
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val analyticsReporter: AnalyticsReporter by lazy { AnalyticsReporter(requireApp(context).analytics) }

    /**
     * Four independent coroutines start here. None of them wait on each other, and all are
     * cancelled with viewModelScope.
     */
    init {
        // Warm up the last known location when the permission is already granted
        viewModelScope.launch {
            val app = requireApp(context)
            val locationClient = LocationServices.getFusedLocationProviderClient(app)
            // The last known location is fetched only when coarse permission is already held. Its
            // result is discarded, and no permission is requested here.
            if (hasCoarseLocationPermission(app)) {
                try {
                    // Tasks.await blocks the calling thread, so it has to run off the main thread.
                    withContext(Dispatchers.IO) {
                        Tasks.await(locationClient.lastLocation)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so cancelling viewModelScope still ends this coroutine; the broader
                    // catch below would otherwise swallow it.
                    throw e
                } catch (e: Exception) {
                    // The location is optional here
                }
            }
        }
        viewModelScope.launch {
            // The collector runs for the ViewModel's whole life and keeps alarmsFlow subscribed
            // even when no screen collects the list.
            alarmsFlow.collect { alarms ->
                scheduledCount = alarms.size
            }
        }
        viewModelScope.launch {
            // A state equal to the last reported one is skipped, so alarm edits that leave the
            // counts unchanged send nothing.
            alarmStats.distinctUntilChanged().collect { stats ->
                analyticsReporter.trackAnalyticsState(stats)
            }
        }
        viewModelScope.launch {
            // Subscribers and a disabled test flag end the coroutine before the country tier is
            // resolved.
            val pricingTestEnabled = appConfig.tierPricingTestsActiveFlag
            if (application.isSubscribed() || !pricingTestEnabled) {
                return@launch
            }
            // UNKNOWN is treated like no tier, so enrollment is only tracked for a known tier.
            val countryTier = CountryTierResolver.resolveCountryTier(context).takeIf { it != CountryTier.UNKNOWN }
                ?: return@launch
            // The enroll event is tracked first, then a 3-second wait, then awaitUpdate. Any
            // exception from these steps is held by runCatching and not rethrown.
            runCatching {
                application.analytics.trackEvents(PricingTestEnroll(countryTier.tierNumber))
                delay(3000L)
                application.remoteConfigRepository.awaitUpdate()
            }
        }
    }

    /**
     * Only coarse location is checked. The same test gates both the warm-up in init and the
     * location card's hasLocationPermission.
     */
    private fun hasCoarseLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun addObbeliaItem(
        obbeliaAlarmTime: Long,
        preferences: MainActivityPreferences,
        builder: ImmutableList.Builder<AlarmListItem>,
    ) {
        // Adds the header and the row together or not at all, so alarmListState never sees an
        // obbelia header without its row.
        if (obbeliaAlarmTime > 0L && obbeliaAlarmTime > System.currentTimeMillis()) {
            val title = context.getString(com.quanobex.moonworshipper.R.string.obbelia_alarm_title)
            // The -100 header and -12345 row ids are fixed, so the obbelia rows keep the same ids
            // across rebuilds.
            builder.add(AlarmListItem.TitleItem(-100, com.quanobex.moonworshipper.R.drawable.ic_obbelia_new, title, true))
            // 24-hour time is used when the override is VALUE_24H, or when it is DEFAULT and the
            // device setting is 24-hour; any other override gives 12-hour.
            val obbeliaModel = AlarmItemMapper.mapObbelia(context, obbeliaAlarmTime, preferences.timeFormatOverride == TimeFormat.VALUE_24H || (preferences.timeFormatOverride == TimeFormat.DEFAULT && android.text.format.DateFormat.is24HourFormat(context)))
            // The onAlarmCancelled hook runs on the freshly mapped model each time the list is
            // rebuilt while the obbelia is in the future.
            obbeliaModel.onAlarmCancelled(context)
            builder.add(AlarmListItem.ObbeliaItem(obbeliaModel, -12345))
        }
    }

    /** Asked once per screen, and only when there is a best day to show, so each card resets the wait. */
    private val showStatsCard: Boolean by lazy { appStatePreferences.tryShowStatsCard(appConfig.weeklyStatsCardIntervalDays) }

    /**
     * The weekly stats card, above the alarms once every weekly_stats_card_interval_days: the day of
     * that span with the fewest snoozes among the days with a wake-up.
     */
    private suspend fun addStatsItem(alarms: List<AlarmEntity>, builder: ImmutableList.Builder<AlarmListItem>) {
        // No stored alarms means no card and no snooze query.
        if (alarms.isEmpty()) return
        val now = System.currentTimeMillis()
        // Example: with weeklyStatsCardIntervalDays at 7, start is now minus 604,800,000 ms.
        val start = now - java.util.concurrent.TimeUnit.DAYS.toMillis(appConfig.weeklyStatsCardIntervalDays)
        // The best day is taken from the second list of the pair the query returns. An empty list
        // returns before showStatsCard is touched, so the lazy check only runs once a day is
        // found.
        val bestDay = SnoozeExtremes(wakeyActionRepository).getSnoozeExtremeDates(start, now).second.firstOrNull() ?: return
        // showStatsCard is lazy, so tryShowStatsCard's answer is kept for the rest of this
        // ViewModel and later rebuilds reuse it.
        if (showStatsCard) {
            // The card carries only the weekday name, in the default locale.
            builder.add(AlarmListItem.StatsItem(bestDay.dayOfWeek().getAsText(java.util.Locale.getDefault())))
        }
    }

    /**
     * Every alarm becomes an AlarmItem whose second argument is its own id. The bedtime section
     * comes first, each section under its own TitleItem with a fixed negative id.
     */
    private fun addAlarmSections(
        alarms: List<AlarmEntity>,
        preferences: MainActivityPreferences,
        builder: ImmutableList.Builder<AlarmListItem>,
        shouldShowExplicitExpandLabel: Boolean,
    ) {
        val alarmModels = alarms.map { alarm ->
            val alarmModel = AlarmItemMapper.mapAlarm(
                context,
                alarm,
                preferences,
                preferences.timeFormatOverride,
                preferences.firstDayOfWeek,
                shouldShowExplicitExpandLabel,
            )
            // The onAlarmScheduled hook runs for every alarm, enabled or not, on each rebuild.
            alarmModel.onAlarmScheduled(context, alarm)
            alarmModel
        }
        // Bedtime alarms first, then enabled ones, then by time and label
        val sortedModels = alarmModels.sortedWith(
            compareBy<AlarmUiModel>(
                { !it.hasBedTime() },
                { !it.isActive },
                { it.hour },
                { it.minute },
                { it.collapsedLabel },
            )
        )
        // filter keeps the sorted order, so each section still lists enabled alarms first and then
        // goes by hour, minute and label. A row goes by hasBedTime on the mapped model, not by the
        // entity fields alarmStats checks.
        val bedtimeAlarms = sortedModels.filter { it.hasBedTime() }
        val regularAlarms = sortedModels.filter { !it.hasBedTime() }
        if (bedtimeAlarms.isNotEmpty()) {
            val title = context.getString(com.quanobex.moonworshipper.R.string.bedtime_alarms_title)
            builder.add(AlarmListItem.TitleItem(-300, com.quanobex.moonworshipper.R.drawable.outline_bed_24, title))
        }
        builder.addAll(bedtimeAlarms.map { AlarmListItem.AlarmItem(it, it.id) })
        // The snapshot already holds the obbelia or bedtime header if one was added. Since
        // bedtime alarms always bring their own header, the regular header appears whenever there
        // are regular alarms.
        val hasHeader = builder.build().any { it is AlarmListItem.TitleItem }
        // Example: with two regular alarms, no bedtime alarms and no obbelia, hasHeader is false,
        // but bedtimeAlarms is empty, so the regular header is still added. The stats card is not
        // a TitleItem and does not count as a header.
        if (regularAlarms.isNotEmpty() && (hasHeader || bedtimeAlarms.isEmpty())) {
            val title = context.getString(com.quanobex.moonworshipper.R.string.regular_alarms_title)
            builder.add(AlarmListItem.TitleItem(-200, com.quanobex.moonworshipper.R.drawable.ic_alarm_white_24dp, title))
        }
        builder.addAll(regularAlarms.map { AlarmListItem.AlarmItem(it, it.id) })
    }

    private fun hasRequiredPermissions(): Boolean {
        return !PermissionChecker.isAnyPermissionMissing(context)
    }

    /**
     * Re-registers through registerForeground in its own IO coroutine. Callers return, and their
     * own coroutines finish, before registration is done.
     */
    fun scheduleAlarm(alarmUiModel: AlarmUiModel) {
        viewModelScope.launch(Dispatchers.IO) {
            AlarmRegistrar.registerForeground(context)
        }
    }

    fun setShowPrompt(shouldShow: Boolean) {
        showPrompt = shouldShow
    }

    fun getAlarmsLiveData(): MutableLiveData<List<AlarmUiModel>> {
        return alarmsLiveData
    }

    /**
     * Returns the same drawable on every call.
     */
    fun getPremiumCardResId(): Int {
        return com.quanobex.moonworshipper.R.drawable.moon_premium
    }

    // --- Home-screen actions ---

    fun refreshClock() {
        // Emitting inside a coroutine keeps this callable from any thread. Each call produces a
        // new timestamp, so both the list and the home cards recompute.
        viewModelScope.launch {
            refreshTrigger.emit(System.currentTimeMillis())
        }
    }

    /**
     * The dismissal is saved first, so the recompute that refreshClock starts reads it and drops
     * the rating card.
     */
    fun dismissRatingCard() {
        appStatePreferences.setRedditCommunityCardDismissed()
        refreshClock()
    }

    fun dismissPremiumOffer() {
        appStatePreferences.setDismissedPremiumCardForSession(true)
        refreshClock()
    }

    /**
     * Saving a time of 0 removes the obbelia, since every check here needs a time above 0. The
     * listener is told only after the asynchronous save finishes.
     */
    fun cancelObbelia(alarm: ObbeliaAlarmUiModel) {
        App.get(context).preferences.saveAsync(ObbeLiaPreference(0L), object : AsyncPreferenceStore.CompletionCallback {
            override fun onDone() {
                alarmListeners.deletedAlarmListener.onObbeliaCancelled()
            }
        })
    }

    /**
     * The highlight is cleared first, then the alarms are registered again on the main thread with
     * the context passed in.
     */
    fun clearHighlightedAlarm(context: Context) {
        viewModelScope.launch {
            highlightedAlarmId.value = null
            withContext(Dispatchers.Main) {
                AlarmRegistrar.registerForeground(context)
            }
        }
    }

    /**
     * highlightedAlarm stays null until a rebuilt list contains an alarm row with this id.
     */
    fun highlightAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            highlightedAlarmId.value = alarmModel.id
        }
    }

    fun setAlarmDateRange(alarmModel: AlarmUiModel, start: Long, end: Long) {
        // The end is moved to 23:59:59.999 of its local day, so the pause covers the whole last
        // day; the start is kept as given. The new range replaces any existing pause ranges.
        val endDate = LocalDateTime(end).withTime(23, 59, 59, 999)
        val range = PauseDuration(start, endDate.toDateTime().millis)
        viewModelScope.launch(Dispatchers.IO) {
            val entity = alarmRepository.getAlarm(alarmModel.id)
            if (entity != null) {
                entity.pauseDurations = listOf(range)
                alarmRepository.updateAlarm(entity)
                AlarmRegistrar.registerForeground(context)
            }
        }
    }

    /**
     * Removes every pause range from the alarm, then registers again so the alarm can ring on its
     * normal schedule.
     */
    fun clearAlarmRepeats(alarmModel: AlarmUiModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = alarmRepository.getAlarm(alarmModel.id)
            if (entity != null) {
                entity.pauseDurations = mutableListOf()
                alarmRepository.updateAlarm(entity)
                AlarmRegistrar.registerForeground(context)
            }
        }
    }

    /**
     * Flips the stored isActive rather than the model's, so a stale model still toggles the
     * current state. scheduleAlarm then registers in a separate coroutine.
     */
    fun toggleAlarm(alarmUiModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmUiModel.id) ?: return@withContext
                entity.isActive = !entity.isActive
                alarmRepository.updateAlarm(entity)
                scheduleAlarm(alarmUiModel)
            }
        }
    }

    /**
     * cancelAndRegister runs even when the row is already gone, so the id is still cancelled with
     * the reason "alarm_deleted".
     */
    fun deleteAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarm.id)?.let { alarmRepository.deleteAlarm(it) }
                AlarmRegistrar.cancelAndRegister(context, listOf(alarm.id), "alarm_deleted")
            }
        }
    }

    /**
     * Stores the icon's enum name. No registration follows, as only the saved row changes.
     */
    fun setAlarmIcon(alarmModel: AlarmUiModel, icon: AlarmIcon) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmModel.id) ?: return@withContext
                entity.icon = icon.name
                alarmRepository.updateAlarm(entity)
            }
        }
    }

    /**
     * Each call flips the flag, so calling twice restores the original state, with a registration
     * after each.
     */
    fun skipNextAlarm(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmModel.id) ?: return@withContext
                entity.isSkipNext = !entity.isSkipNext
                alarmRepository.updateAlarm(entity)
                AlarmRegistrar.registerForeground(context)
            }
        }
    }

    /**
     * The copy keeps every field of the loaded row except id, which is cleared to 0 before
     * insertAlarm. Registration runs even when the source row is missing.
     */
    fun duplicateAlarm(alarm: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                alarmRepository.getAlarm(alarm.id)?.let { it.id = 0; alarmRepository.insertAlarm(it) }
                AlarmRegistrar.registerForeground(context)
            }
        }
    }

    /**
     * Starts the alarm service for this alarm without changing or saving anything. A missing row
     * starts nothing.
     */
    fun previewAlarm(activity: FragmentActivity, alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmModel.id) ?: return@withContext
                startAlarmServiceUseCase.startAlarmService(activity, AlarmIntents.createAlarmIntent(activity, entity, true, 0))
            }
        }
    }

    /**
     * Stores option.intervalMinutes on the row. No registration follows.
     */
    fun setAlarmOption(alarmModel: AlarmUiModel, option: WakeupCheckIntervalOption) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmModel.id) ?: return@withContext
                entity.wakeupCheckInterval = option.intervalMinutes
                alarmRepository.updateAlarm(entity)
            }
        }
    }

    /**
     * Rebuilds the model from the stored row rather than reusing a list row, so the sheet opens
     * with current data. showMenu picks the alarm menu over the time picker, and a missing row
     * opens neither.
     */
    suspend fun openAlarm(alarmId: Int, activity: Activity, showMenu: Boolean) {
        withContext(Dispatchers.IO) {
            val entity = alarmRepository.getAlarm(alarmId) ?: return@withContext
            // Suspends until alarmListPreferences has a value and takes only that first one.
            val preferences = alarmListPreferences.first()
            val alarmModel = AlarmItemMapper.mapAlarm(
                activity,
                entity,
                preferences,
                preferences.timeFormatOverride,
                preferences.firstDayOfWeek,
                appStatePreferences.shouldShowExplicitExpandLabel,
            )
            // State values are set on the main thread, after the IO work is done.
            withContext(Dispatchers.Main) {
                if (showMenu) {
                    _alarmMenuAlarm.value = alarmModel
                } else {
                    _timePickerAlarm.value = alarmModel
                }
            }
        }
    }

    // --- Time picker ---

    fun showTimePicker(alarm: AlarmUiModel) {
        viewModelScope.launch {
            _timePickerAlarm.value = alarm
        }
    }

    fun dismissTimePicker(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            // Clears only when the picker still shows this alarm, so a late dismiss from an
            // earlier picker can't close a newer one. the dismissal is logged only in that case.
            if (_timePickerAlarm.value == alarmModel) {
                _timePickerAlarm.value = null
                requireApp(context).analytics.trackEvents(PopupDismissedEvent("time_picker"))
            }
        }
    }

    /**
     * The picker is closed and its dismissal logged only if it still shows this model. The time is
     * saved either way, and a missing row saves nothing.
     */
    fun setAlarmTime(alarmUiModel: AlarmUiModel, hour: Int, minute: Int, enable: Boolean) {
        viewModelScope.launch {
            if (_timePickerAlarm.value == alarmUiModel) {
                _timePickerAlarm.value = null
                requireApp(context).analytics.trackEvents(PopupDismissedEvent("time_picker"))
            }
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmUiModel.id) ?: return@withContext
                entity.hourOfDay = hour
                entity.minuteOfHour = minute
                // false leaves isActive as stored; it never turns an alarm off.
                if (enable) {
                    entity.isActive = true
                }
                alarmRepository.updateAlarm(entity)
                // The hour and minute are saved before scheduleAlarm starts, so registration sees
                // the new time.
                scheduleAlarm(alarmUiModel)
            }
        }
    }

    // --- Label editor ---

    fun showLabelEditor(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            _labelEditorAlarm.value = alarmModel
        }
    }

    fun dismissLabelEditor(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            if (_labelEditorAlarm.value == alarmModel) {
                _labelEditorAlarm.value = null
                requireApp(context).analytics.trackEvents(PopupDismissedEvent("label_editor"))
            }
        }
    }

    /**
     * Closes the editor if it still shows this alarm, then stores currentLabel exactly as given.
     * No registration follows.
     */
    fun renameAlarm(alarmModel: AlarmUiModel, currentLabel: String) {
        viewModelScope.launch {
            if (_labelEditorAlarm.value == alarmModel) {
                _labelEditorAlarm.value = null
                requireApp(context).analytics.trackEvents(PopupDismissedEvent("label_editor"))
            }
            withContext(Dispatchers.IO) {
                val entity = alarmRepository.getAlarm(alarmModel.id) ?: return@withContext
                entity.label = currentLabel
                alarmRepository.updateAlarm(entity)
            }
        }
    }

    // --- Alarm menu navigation ---

    fun openAlarmMenu(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            _alarmMenuAlarm.value = alarmModel
        }
    }

    /**
     * Clears the menu whatever alarm it shows.
     */
    fun closeAlarmMenu() {
        viewModelScope.launch {
            _alarmMenuAlarm.value = null
        }
    }

    fun showConfirmation(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            _confirmationAlarm.value = alarmModel
        }
    }

    /**
     * Clears only while this alarm is shown, and logs no analytics, unlike the picker and label
     * dismissals.
     */
    fun dismissConfirmation(alarmModel: AlarmUiModel) {
        viewModelScope.launch {
            if (_confirmationAlarm.value == alarmModel) {
                _confirmationAlarm.value = null
            }
        }
    }

    fun showOptionsSheet(alarm: AlarmUiModel) {
        viewModelScope.launch {
            _optionsSheetAlarm.value = alarm
        }
    }

    fun dismissOptionsSheet() {
        // Clears unconditionally and logs the dismissal on every call, unlike the other dismiss
        // methods.
        viewModelScope.launch {
            _optionsSheetAlarm.value = null
            requireApp(context).analytics.trackEvents(PopupDismissedEvent("options_sheet"))
        }
    }

    /**
     * Subscribers get null as a plain close signal; if no collector is active, the signal is lost.
     */
    fun sendCloseEvent() {
        viewModelScope.launch {
            _closeEvents.emit(null)
        }
    }

    // --- Premium offer ---

    fun showPremiumPrompt() {
        // Both methods emit on the same flow, so a collector sees requests and withdrawals in call
        // order.
        viewModelScope.launch {
            _premiumPromptEvents.emit(true)
        }
    }

    fun disablePremiumPrompt() {
        viewModelScope.launch {
            _premiumPromptEvents.emit(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object

    // --- Bedtime reminder, icon selection and pause date range (AlarmDialogsComposable) ---

    private val _reminderState = MutableStateFlow<AlarmUiModel?>(null)
    /**
     * These three states are set directly on the calling thread, with no coroutine, unlike the
     * sheets declared above.
     */
    val reminderState: StateFlow<AlarmUiModel?> = _reminderState

    private val _editState = MutableStateFlow<AlarmUiModel?>(null)
    val editState: StateFlow<AlarmUiModel?> = _editState

    private val _detailsSelection = MutableStateFlow<AlarmUiModel?>(null)
    val detailsSelection: StateFlow<AlarmUiModel?> = _detailsSelection

    /**
     * Clears the icon sheet whatever alarm it holds.
     */
    fun dismissIconSelection() {
        _editState.value = null
    }

    fun clearAlarmDetail(alarmModel: AlarmUiModel) {
        // Clears only when the date picker state still holds this alarm.
        if (_detailsSelection.value == alarmModel) {
            _detailsSelection.value = null
        }
    }

    // --- Bedtime reminder dialog and alarm details sheet (alarms.AlarmsViewModel) ---

    /** Closes the bedtime dialog of this alarm and saves its bedtime (-1, -1 removes it). */
    fun saveBedtime(alarmModel: AlarmUiModel, hour: Int, minute: Int, fullScreen: Boolean) {
        dismissBedtimeReminder(alarmModel)
        changeAlarm(alarmModel) { it.bedTimeHour = hour; it.bedTimeMinute = minute; it.isFullscreenBedtimeReminder = fullScreen }
    }

    fun dismissBedtimeReminder(alarmModel: AlarmUiModel) {
        if (_reminderState.value == alarmModel) _reminderState.value = null
    }

    /** Loads the alarm's row, changes it, saves it and registers the alarms again; an unknown id changes nothing. */
    private fun changeAlarm(alarmModel: AlarmUiModel, change: (AlarmEntity) -> Unit) = changeAlarm(alarmModel.id, change)

    /**
     * The change lambda runs on the IO dispatcher against the freshly loaded row, and
     * registerForeground always follows a successful save. Callers return at once, before any of
     * this runs.
     */
    private fun changeAlarm(alarmId: Int, change: (AlarmEntity) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = alarmRepository.getAlarm(alarmId) ?: return@launch
            change(entity)
            alarmRepository.updateAlarm(entity)
            AlarmRegistrar.registerForeground(context)
        }
    }

    /**
     * Closes the menu, then clears the highlight, which also registers the alarms again.
     */
    fun onDetailsDismissed(context: Context) {
        closeAlarmMenu()
        clearHighlightedAlarm(context)
    }

    /**
     * Both go through changeAlarm, so the row is saved and registered again after markDismissed or
     * reset.
     */
    fun dismissAlarm(alarm: AlarmUiModel) = changeAlarm(alarm) { it.markDismissed() }

    fun resetAlarm(alarm: AlarmUiModel) = changeAlarm(alarm) { it.reset() }

    /**
     * Sets isActive to the given value rather than flipping it, so repeated calls are harmless.
     */
    fun setAlarmEnabled(alarm: AlarmUiModel, enabled: Boolean) = changeAlarm(alarm) { it.isActive = enabled }

    /** Turns on the alarm the time picker just created, and registers it. */
    fun enableAlarm(alarmId: Int) = changeAlarm(alarmId) { it.isActive = true }

    /** The details sheet's weekday row: turns one day (1 Sunday to 7 Saturday) on or off. */
    fun toggleWeekday(alarm: AlarmUiModel, weekday: Int) {
        // The whole read, change, save and re-register sequence runs on IO.
        viewModelScope.launch(Dispatchers.IO) { toggleAlarmWeekday(alarm, weekday) }
    }

    /** Opens the bedtime reminder dialog (reminderState). */
    fun showBedtimeReminder(alarm: AlarmUiModel) {
        _reminderState.value = alarm
    }

    /** Saves the weather switch the details sheet hands on. */
    fun setWeatherForecast(alarm: AlarmUiModel) = changeAlarm(alarm) { it.isForecastEnabled = alarm.isWeatherForecastEnabled }

    /** Starts the ringtone picker for this alarm; the pick comes back to the activity under request code 64. */
    fun pickRingtone(activity: FragmentActivity, alarm: AlarmUiModel) {
        // Nothing is started when the row is missing.
        viewModelScope.launch {
            val entity = withContext(Dispatchers.IO) { alarmRepository.getAlarm(alarm.id) } ?: return@launch
            // The alarm id is stored on the activity-scoped RingtonePickerViewModel before the
            // picker starts, so the same instance still holds it when the result reaches the
            // activity.
            androidx.lifecycle.ViewModelProvider(activity)[RingtonePickerViewModel::class.java].pickerResultCode = alarm.id
            app.ringtones.RingtoneIntents.startPickerForAlarm(activity, entity, "ringtoneUri", "ringtoneType")
        }
    }

    /**
     * These four entries pass straight through to toggleAlarm, duplicateAlarm, showTimePicker and
     * showOptionsSheet.
     */
    fun toggleEnabled(alarm: AlarmUiModel) = toggleAlarm(alarm)

    fun copyAlarm(alarm: AlarmUiModel) = duplicateAlarm(alarm)

    fun updateTime(alarm: AlarmUiModel) = showTimePicker(alarm)

    /** Opens the pause date-range picker (detailsSelection). */
    fun pauseAlarm(alarm: AlarmUiModel) {
        _detailsSelection.value = alarm
    }

    /** Opens the icon selection sheet (editState). */
    fun editAlarm(alarm: AlarmUiModel) {
        _editState.value = alarm
    }

    fun setSnooze(alarm: AlarmUiModel) = showOptionsSheet(alarm)

    /** Opens the alarm's time picker. */
    fun openAlarm(activity: FragmentActivity, alarm: AlarmUiModel) {
        // Runs the suspend overload with showMenu false, so the time picker opens rather than the
        // menu.
        viewModelScope.launch { openAlarm(alarm.id, activity, false) }
    }

    /** Sends the alarm's time and label as plain text through the share chooser. */
    fun shareAlarm(alarm: AlarmUiModel) {
        // trim drops the trailing space when the label is blank, leaving just the formatted time.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "${alarm.formattedAlarmTime} ${alarm.label.label}".trim())
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start when context is not an Activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The house promo an ad slot shows while it has no ad. */
    fun fallbackPromo(theme: app.promo.ThemeColors?): app.promo.PromoCard = getInternalAdContentUseCase.createPromoCard(theme)
}
