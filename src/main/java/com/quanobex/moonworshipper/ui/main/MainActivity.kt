package com.quanobex.moonworshipper.ui.main

import android.app.AlarmManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.core.view.GravityCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.viewbinding.ViewBinding
import alarm.timepicker.TimePickerHandler
import app.alarm.AlarmEntryRouter
import app.alarm.AlarmPermissionGate
import app.alarm.MainActivityCallback
import app.alarm.MainActivityFactoryLambda
import app.alarm.MainActivityLambda
import app.alarm.MainActivityRepositoryLambda
import app.alarm.MainActivityResultCallback
import app.alarm.MainActivityResultLambda
import app.alarm.MainActivityStaticLambda
import app.alarm.MainActivityStaticSupplier
import app.alarm.MainActivityViewModelLambda
import app.alarm4.AlarmListenerHolder
import app.alarm5.AlarmServiceStarter
import app.alarm8.AlarmListState
import app.alarm8.AlarmListViewModel
import app.alarm8.MainActivityButtonsState
import app.alarm8.MainActivityState
import app.alarm8.RingtonePickerViewModel
import app.ui2.RingtonePickResultHandler
import app.alarms.gate.AddAlarmGate
import app.alarms.gate.ShouldBlockAddingAlarmsInteractor
import app.binding.MainBinding
import app.mainmenu.MainMenuHandler
import app.permission.BackgroundPermission
import app.permission.ExactAlarmPermission
import app.premium.PromoCardBuilder
import app.premium.RemoteConfigUseCase
import app.remoteconfig.AppConfig
import app.screen.MainScreenKey
import app.theme.QualaVia
import app.ui.bindings.MainButtonsComposable
import app.ui.bindings.MainScreenBottomAdBanner
import app.ui.bindings.MainToolbarComposable
import app.ui.bindings.VacationModeItemView
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.dialogs.ExitConfirmationDialogActivity
import com.quanobex.moonworshipper.ui.dialogs.WakeyTimePickerActivity
import com.quanobex.moonworshipper.ui.obbelia.ObbeliaSelectorActivity
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.settings.SettingsActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.joda.time.LocalTime

/**
 * Home screen: toolbar, the alarm list or the moon empty state, the floating buttons and the
 * drawer. Members come from the component (MainActivityFieldSetters) before onCreate runs.
 */
class MainActivity : MainActivityBase() {

    lateinit var alarmListeners: AlarmListenerHolder
    lateinit var shouldBlockAddingAlarmsInteractor: ShouldBlockAddingAlarmsInteractor
    lateinit var preferences: AppConfig
    lateinit var onNewObbeliaInteractor: AddAlarmGate

    private val viewModel: AlarmListViewModel by viewModels {
        viewModelFactory {
            initializer {
                AlarmListViewModel(
                    applicationContext,
                    app.lazyAlarmRepository,
                    app.userPrefsRepository,
                    app.localDataSource,
                    AlarmServiceStarter(),
                    MainScreenKey(),
                    RemoteConfigUseCase(app.remoteConfigHolder),
                    PromoCardBuilder(),
                )
            }
        }
    }

    private val screenState = MutableStateFlow<MainActivityState>(MainActivityState.Loading)

    private lateinit var menuHandler: MainMenuHandler

    private val missingPermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityCallback(this) as ActivityResultCallback<ActivityResult>,
    )

    /** The exit dialog answers RESULT_OK when the user chose to leave. */
    private val exitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    private val buddySelectionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainActivityResultCallback(this) as ActivityResultCallback<ActivityResult>,
    )

    /**
     * True when the start was handed to another screen (the tutorial) and this one finished.
     */
    private val openedOtherScreen: Boolean by lazy(MainActivityFactoryLambda(this) as () -> Boolean)

    private val mainBinding: MainBinding
        get() = binding as MainBinding

    override fun inflateBinding(inflater: LayoutInflater): MainBinding = MainBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tutorial may take over on the first start; the rest is set up only for the home.
        if (openedOtherScreen) {
            return
        }
        menuHandler = MainMenuHandler(this, app, lifecycleScope, MainActivityStaticLambda() as () -> Unit)
        onBackPressedDispatcher.addCallback(this, true, MainActivityResultLambda(this) as OnBackPressedCallback.() -> Unit)

        mainBinding.navView.setNavigationItemSelectedListener { item ->
            mainBinding.drawerLayout.closeDrawer(GravityCompat.START)
            menuHandler.onMenuItemSelected(item)
        }
        mainBinding.emptyStateView.setListener(object : com.quanobex.moonworshipper.ui.main.views.EmptyStateView.Listener {
            override fun onAction() {
                onNewAlarmClick()
            }
        })
        mainBinding.toolbarAndList.toolbarCompose.setContent {
            val state by screenState.collectAsState()
            // The toolbar lies over the home's dark background (home_background, the stars), so its title and icons take the dark scheme's light colours.
            QualaVia(darkTheme = true) { MainToolbarComposable(
                state,
                true,
                MainActivityFactoryG(this) as () -> Unit,
                MainActivityFactoryC(this) as () -> Unit,
                MainActivityFactoryF(this) as () -> Unit,
                MainActivityFactoryD(this) as () -> Unit,
                MainActivityFactoryB(this) as () -> Unit,
                !app.isSubscribed(),
                false,
                true,
                false,
                j1.t_2(currentComposer),
                0,
                0,
                0,
            ) }
        }
        mainBinding.mainButtons.setContent {
            val state by screenState.collectAsState()
            MainButtonsComposable(
                buttonsStateOf(state),
                MainActivityStaticSupplier() as () -> Unit,
                ::onObbeliaClick,
                ::onNewAlarmClick,
                MainActivityStaticLambda() as () -> Unit,
                { app.userPrefsRepository.vacationMode = false },
                { missingPermissionsLauncher.launch(com.quanobex.moonworshipper.ui.permissions.MissingPermissionsActivity.intent(this)) },
            )
        }
        mainBinding.bottomAdBanner.setContent {
            val state by screenState.collectAsState()
            MainScreenBottomAdBanner(state, viewModel, MainActivityFactoryH(this) as () -> Unit)
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(viewModel.alarmListState, app.userPrefsRepository.vacationModeFlow2) { list, vacation ->
                    when {
                        vacation -> MainActivityState.Vacation
                        list is AlarmListState.Content -> MainActivityState.Alarms(!list.hasAlarms)
                        list == AlarmListState.Empty -> MainActivityState.Empty
                        else -> MainActivityState.Loading
                    }
                }.collect { onStateChanged(it) }
            }
        }
        // "Change time" and the sheet's header open the picker for that alarm; its result takes TimePickerHandler's edit branch.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.timePickerAlarm.filterNotNull().collect { alarm ->
                    viewModel.dismissTimePicker(alarm)
                    val weekdays = HashMap(WEEKDAY_KEYS.withIndex().associate { (i, key) -> key to (i + 1 in alarm.activeDays) })
                    startActivityForResult(
                        WakeyTimePickerActivity.createIntent(this@MainActivity, alarm.id, alarm.hour, alarm.minute, null, weekdays),
                        REQUEST_TIME_PICKER,
                    )
                }
            }
        }
        mainBinding.root.post(MainActivityLambda(this)::invoke)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * The widgets start this screen with the new-alarm action; any other action does nothing.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent?.action == ACTION_NEW_ALARM) {
            onNewAlarmClick()
        }
    }

    private fun onStateChanged(state: MainActivityState) {
        screenState.value = state
        (mainBinding.navView.menu.findItem(R.id.menu_vacation_mode).actionView as VacationModeItemView).setSwitchChecked(state == MainActivityState.Vacation)
        mainBinding.emptyStateView.setEmptyState(state)
        mainBinding.root.post(MainActivityViewModelLambda(this, state)::invoke)
        mainBinding.root.post(MainActivityRepositoryLambda(this, state)::invoke)
    }

    private fun buttonsStateOf(state: MainActivityState): MainActivityButtonsState = MainActivityButtonsState(
        showNewAlarmButton = state !is MainActivityState.Vacation,
        extendNewAlarmButton = state == MainActivityState.Empty,
        showObbeliaButton = state is MainActivityState.Alarms && state.showObbeliaButton,
        vacationMode = state == MainActivityState.Vacation,
    )

    private fun onNewAlarmClick() {
        if (onNewObbeliaInteractor.checkCanAddAlarm(this, viewModel.scheduledCount, viewModel)) {
            return
        }
        if (!AlarmPermissionGate.checkAlarmPermissions(this)) {
            return
        }
        // A new alarm (id -1) starts at the next full hour, on no weekday.
        val now = LocalTime.now().plusHours(1)
        startActivityForResult(
            WakeyTimePickerActivity.createIntent(this, -1, now.hourOfDay, 0, null, HashMap()),
            REQUEST_TIME_PICKER,
        )
    }

    private fun onObbeliaClick() {
        buddySelectionLauncher.launch(Intent(this, ObbeliaSelectorActivity::class.java))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            REQUEST_TIME_PICKER -> if (resultCode == RESULT_OK) {
                lifecycleScope.launch { TimePickerHandler.handleTimePickerResult(this@MainActivity, intent) }
            }
            REQUEST_RINGTONE -> if (resultCode == RESULT_OK) {
                RingtonePickResultHandler.handleRingtoneResult(this, ViewModelProvider(this)[RingtonePickerViewModel::class.java], intent)
            }
            // "Allow" on a permission dialog asks the system, as the missing-permissions screen does;
            // the next add runs the gate's next check.
            REQUEST_NOTIFICATION_PERMISSION -> if (resultCode == RESULT_OK) BackgroundPermission(this).attach(this)
            REQUEST_EXACT_ALARM_PERMISSION -> if (resultCode == RESULT_OK) {
                ExactAlarmPermission(getSystemService(AlarmManager::class.java)).attach(this)
            }
        }
    }

    /**
     * Turns on the alarm the time picker just created.
     */
    fun toggleAlarm(alarmId: Int, isFirstAlarm: Boolean) {
        viewModel.enableAlarm(alarmId)
    }

    private fun scrollListToTop() {
        mainBinding.toolbarAndList.composeAlarmListView.retryLoad()
    }

    object ToolbarContent {
        @JvmStatic
        fun onTitleClick(activity: MainActivity) = activity.scrollListToTop()

        @JvmStatic
        fun onUpgradeClick(activity: MainActivity) = activity.startActivity(
            SubscriptionActivity.createIntent(activity, app.analytics.events.PurchaseSource.PurchaseTrigger.NavigationDrawer)
        )

        @JvmStatic
        fun onSettingsClick(activity: MainActivity) = SettingsActivity.start(activity)

        @JvmStatic
        fun onOverflowClick(activity: MainActivity) = activity.openOptionsMenu()

        @JvmStatic
        fun onMenuClick(activity: MainActivity) = activity.mainBinding.drawerLayout.openDrawer(GravityCompat.START)

        @JvmStatic
        fun onNavigationClick(activity: MainActivity) = activity.mainBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    object BottomAdContent {
        @JvmStatic
        fun onAdClick(activity: MainActivity) = ToolbarContent.onUpgradeClick(activity)
    }

    companion object {
        const val REQUEST_TIME_PICKER = 1
        const val REQUEST_RINGTONE = 64

        /** The time picker's weekday keys, Sunday first as AlarmUiModel.activeDays counts them (1 to 7). */
        private val WEEKDAY_KEYS = listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
        const val REQUEST_NOTIFICATION_PERMISSION = 515
        const val REQUEST_EXACT_ALARM_PERMISSION = 516

        const val ACTION_NEW_ALARM = "com.quanobex.moonworshipper.new_alarm"

        @JvmStatic
        fun createIntent(context: android.content.Context): Intent = Intent(context, MainActivity::class.java)

        @JvmStatic
        fun invokeStartupTaskLambda(activity: MainActivity): Boolean = AlarmEntryRouter(activity).openAlarmScreen()

        @JvmStatic
        fun handleAppLaunceLambda(activity: MainActivity) = activity.handleIntent(activity.intent)

        @JvmStatic
        fun `updateWindowBackground$lambda$2`(activity: MainActivity, state: MainActivityState) {
            // The list and the stars behind the empty state are shown opposite to each other.
            val showList = state is MainActivityState.Alarms
            activity.mainBinding.toolbarAndList.composeAlarmListView.visibility = if (showList) View.VISIBLE else View.INVISIBLE
            activity.mainBinding.starsContainer.visibility = if (showList) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun `updateWindowColors$lambda$3`(activity: MainActivity, state: MainActivityState) {
            // Over the dark stars of the empty state the bar icons are always light.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
                state is MainActivityState.Alarms && !isDarkMode(activity)
        }

        @JvmStatic
        fun isDarkMode(activity: MainActivity): Boolean =
            (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        @JvmStatic
        fun `onMissingPermissionsResult$lambda$4`(activity: MainActivity, result: ActivityResult) {
            // Back from the permissions screen: the add is tried again when it reports success.
            if (result.resultCode == RESULT_OK) {
                activity.onNewAlarmClick()
            }
        }

        @JvmStatic
        fun `onBuddySelectionResult$lambda$5`(activity: MainActivity, result: ActivityResult) {
            if (result.resultCode == RESULT_OK) {
                activity.lifecycleScope.launch {
                    TimePickerHandler.handleTimePickerResult(activity, result.data)
                }
            }
        }

        @JvmStatic
        fun onBackPressedLambda(activity: MainActivity, callback: OnBackPressedCallback) {
            val drawer = activity.mainBinding.drawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            } else if (activity.preferences.showExitDialog) {
                activity.exitLauncher.launch(ExitConfirmationDialogActivity.createIntent(activity))
            } else {
                activity.finish()
            }
        }

        @JvmStatic
        fun doNothingLambda() {
        }

        @JvmStatic
        fun noOpLambda() {
        }
    }
}
