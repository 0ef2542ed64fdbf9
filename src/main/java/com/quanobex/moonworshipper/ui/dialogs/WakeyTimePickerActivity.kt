/*
 * Runs an alarm time-picker screen: it reads an alarm id, hour, minute, clock-format code and
 * weekday map from the Intent built by createIntent, checks them and loads them into the picker.
 * Set Time returns the id, picked hour, minute and weekday map as RESULT_OK, while the toolbar's
 * close action returns RESULT_CANCELED. In the wakey flavor each new picked time goes through
 * pushSelectedTime to SunriseSunsetViewModel, whose daylight flow decides, after a 400 ms delay,
 * whether the view switcher flips to the sun or moon face. That flip sets mode, which together
 * with the toolbar-toggled isDaylight flag picks text colours, toolbar state and background alpha.
 * A TimePickerAdManager is built from remote configuration in onCreate, refreshed in each onResume
 * and destroyed in onDestroy.
 */
package com.quanobex.moonworshipper.ui.dialogs

import timber.log.Timber
import app.analytics.events.LocationPermissionDeniedEvent
import app.analytics.events.LocationPermissionGrantedEvent
import app.analytics.events.TimePickerCompleteEvent
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.persistence.preferences.AppStatePreferences
import com.quanobex.moonworshipper.ui.main.views.WeekDayToggleView2
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker
import app.remoteconfig.AdPosition
import contracts.TimePickerHost
import app.binding.TimepickerWakeyBinding
import flags.FirstTimePreference
import app.preferences.AsyncPreferenceStore
import app.preferences.Preference
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.launch
import alarm.ads.TimePickerAdManager
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime as JodaLocalTime
import app.dialogs.SetTimeButtonComposable
import app.dialogs.SunriseSunsetViewModel
import app.dialogs.TimePickerToolbarComposable
import pl.droidsonroids.gif.GifDrawable
import app.settings2.FirstDayOfWeekPreference
import app.settings2.SunriseTimeSetting
import app.theme.QualaVia
import app.util.ContextUtils
import app.util.FlavorSelector
import app.util.TimeFormats
import app.util.requireApp
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

class WakeyTimePickerActivity : WakeyBaseActivity<TimepickerWakeyBinding>(), TimePickerHost {
    override fun inflateBinding(inflater: LayoutInflater): TimepickerWakeyBinding = TimepickerWakeyBinding.inflate(inflater)

    companion object {
        // The same keys are used for the launch Intent, the saved instance state and the result
        // Intent. KEY_IS_24_HOUR holds a String code in the Intent but a Boolean in saved state,
        // so each reader must use the matching getter.
        private val KEY_HOUR = "hour"
        private val KEY_MINUTE = "minute"
        private val KEY_IS_24_HOUR = "is24hour"

        fun getHourKey(): String = KEY_HOUR

        // Builds the launch Intent. is24Hour is a code string that onCreate maps: "1" forces
        // 24-hour, "2" forces 12-hour, and "0", null or any other value follows the device
        // setting. weekdays travels as a Serializable HashMap and is echoed back in the result
        // Intent from weekdayStates.
        fun createIntent(
                context: Context,
                id: Int,
                hour: Int,
                minute: Int,
                is24Hour: String?,
                weekdays: HashMap<String, Boolean>
        ): Intent {
            val intent = Intent(context, WakeyTimePickerActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra(getHourKey(), hour)
            intent.putExtra(getMinuteKey(), minute)
            intent.putExtra(KEY_IS_24_HOUR, is24Hour)
            intent.putExtra("weekdays", weekdays)
            return intent
        }

        fun getMinuteKey(): String = KEY_MINUTE
    }

    /**
     * Assigned first thing in onCreate, and the activity finishes before any UI is wired if that
     * fails. Later code, such as the toolbar's day/night toggle that writes to it, can therefore
     * assume it is set.
     */
    private lateinit var wakeySimplePrefs: AppStatePreferences
    private var locationClient: FusedLocationProviderClient? = null
    private var selectedDateTime: LocalDateTime? = null
    /**
     * Holds the last picker time with seconds and millis zeroed. The time-change listener compares
     * each new time against it so that an equal time is not pushed again.
     */
    private var selectedTime: JodaLocalTime? = null
    /**
     * Holds either "sun" or "moon" and is set only by updateBackgroundMode when a switcher
     * runnable flips the face. It stays null until the first flip, so every mode check treats that
     * starting state as not-sun.
     */
    private var mode: String? = null
    /**
     * These start as raw extras, with -1 when absent. onCreate replaces them with checked 0..23
     * and 0..59 values before initTimePicker reads them.
     */
    private var initialHour: Int = 0
    private var initialMinute: Int = 0
    /**
     * Resolved clock format, applied to the picker in initTimePicker.
     */
    private var is24Hour: Boolean = false
    private var alarmId: Int = 0
    /**
     * Reset in each onStart, so the duration reported in TimePickerCompleteEvent counts from the
     * most recent start, not from creation.
     */
    private var openedAtMillis: Long = 0L
    /**
     * Raw code from the Intent, "0" when absent. It is mapped to is24Hour for the picker ("1"
     * true, "2" false, anything else the device setting). The sunrise and sunset labels pass this
     * raw code straight to TimeFormats.formatTime instead of using is24Hour.
     */
    private var is24HourSetting: String? = null
    /**
     * Non-null only in the wakey flavor, and only when remote configuration gives a position other
     * than None. Every use goes through a safe call, so all other cases skip ad work.
     */
    private var sunTimesManager: TimePickerAdManager? = null

    /**
     * Built through viewModels with a factory that passes the application context rather than the
     * activity, so the same view model instance is kept across configuration changes.
     */
    private val viewModel: SunriseSunsetViewModel by viewModels { viewModelFactory { initializer { SunriseSunsetViewModel(applicationContext) } } }

    // Weekday states for alarm configuration
    private var weekdayStates: HashMap<String, Boolean> = HashMap()

    /**
     * Flips the switcher to its next child and marks mode as "sun". It first removes any other
     * pending post of itself. If the binding is gone it returns quietly and leaves mode unchanged.
     */
    private val showSunRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            val switcher = binding?.switcher ?: return
            switcher.showNext()
            updateBackgroundMode("sun")
        }
    }

    /**
     * Works like the sun runnable but marks mode "moon". It also rewinds the face GIF to frame 0
     * so the animation restarts; if the face drawable is not a GifDrawable, the cast failure is
     * logged and the flip still stands.
     */
    private val showMoonRunnable = object : Runnable {
        override fun run() {
            handler.removeCallbacks(this)
            val switcher = binding?.switcher ?: return
            switcher.showNext()
            updateBackgroundMode("moon")
            try {
                (binding?.face?.drawable as GifDrawable).seekToFrame(0)
            } catch (e: ClassCastException) {
                Timber.e(e, "Error in time picker activity")
            }
        }
    }

    /**
     * Flag flipped from the toolbar button and saved with setDarkModeTimePicker; it starts false.
     * Together with mode it chooses text colours and background alpha, and TimePickerAdManager
     * reads it as its dark-mode state.
     */
    private val isDaylight = MutableLiveData(false)

    /**
     * Order matters here: prefs first, then observers, then intent extras and their checks, then
     * is24Hour, and only then initTimePicker, which reads selectedTime, initialHour, initialMinute
     * and is24Hour. Any failure to read prefs or extras finishes the activity without setting a
     * result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw behind the system bars. The insets listener further down adds the
        // navigation-bar height back as bottom padding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        try {
            wakeySimplePrefs = ContextUtils.getApp(baseContext).wakeySimplePrefs
        } catch (e: Exception) {
            Timber.e(e, "Error accessing wakeySimplePrefs")
            finish()
            return
        }

        // Observe sun times from ViewModel
        observeSunTimes()

        // Runs on each isDaylight change, and once when the activity first starts, because
        // LiveData delivers its current value to a newly active observer. It re-pushes the picked
        // time and reapplies text colours. The first colour is used only when mode is "sun" and
        // isDaylight is not true: mode "sun" with false gives the first colour, while mode "moon"
        // always gives the second.
        isDaylight.observe(this) {
            pushSelectedTime()
            val isSun = mode == "sun"
            val matchesMode = if (isSun) isDaylight.value == true else isDaylight.value == false
            applyTextColors(isSun && !matchesMode)
        }
        setupComposeToolbar()
        // The labels stay hidden until updateSunriseSunsetText has both times to show.
        binding?.bottomLayout?.textViewSunrise?.visibility = View.GONE
        binding?.bottomLayout?.textViewSunset?.visibility = View.GONE

        // Initialize location client
        locationClient = LocationServices.getFusedLocationProviderClient(this)

        // Setup UI - set initial state for animations
        val switcher = binding?.switcher
        // Starting state for the grow-and-fade-in that onWindowFocusChanged runs in the wakey
        // flavor.
        switcher?.alpha = 0f
        switcher?.scaleX = 0.8f
        switcher?.scaleY = 0.8f

        // Initialize gif
        try {
            (binding?.face?.drawable as GifDrawable).seekToPositionAndGet(0)
        } catch (e: ClassCastException) {
            Timber.e(e, "Error in time picker activity")
        }

        // Get parameters from intent
        val extras = intent?.extras
        // Without extras there is no alarm to edit, so the activity finishes with no result set.
        if (extras == null) {
            Timber.w(
                "WakeyTimePickerActivity launched without intent extras - this should not happen"
            )
            finish()
            return
        }

        try {
            // -1 marks a missing value. The hour and minute checks below turn -1 into the current
            // time, while an alarmId of -1 is returned as is.
            alarmId = extras.getInt("id", -1)
            initialHour = extras.getInt(KEY_HOUR, -1)
            initialMinute = extras.getInt(KEY_MINUTE, -1)
            is24HourSetting = extras.getString(KEY_IS_24_HOUR, "0")

            // Get weekdays from intent if available
            if (extras.containsKey("weekdays")) {
                try {
                    val weekdaysSerializable = extras.getSerializable("weekdays")
                    // Only a HashMap is accepted, and the cast is unchecked: its entries are used
                    // as String to Boolean without inspection. Any other type leaves weekdayStates
                    // empty.
                    if (weekdaysSerializable is HashMap<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        weekdayStates = weekdaysSerializable as HashMap<String, Boolean>
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error parsing weekdays from extras")
                    weekdayStates = HashMap()
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error reading intent extras")
            finish()
            return
        }

        // Validate and set initial time
        val now = JodaLocalTime.now()
        // Out-of-range values fall back to the current clock. For example, at 07:42 a missing hour
        // (-1) and an hour of 25 both become 7, while a minute of 30 stays 30.
        val validHour =
                if (initialHour in 0..23) {
                    initialHour
                } else {
                    Timber.w(
                            "Invalid hour value: $initialHour, using current hour: ${now.hourOfDay}"
                    )
                    now.hourOfDay
                }
        val validMinute =
                if (initialMinute in 0..59) {
                    initialMinute
                } else {
                    Timber.w(
                            "Invalid minute value: $initialMinute, using current minute: ${now.minuteOfHour}"
                    )
                    now.minuteOfHour
                }

        // Both fields are built with seconds and millis zeroed, so the time-change listener's
        // comparison only sees hour and minute.
        try {
            selectedDateTime =
                    DateTime.now()
                            .toLocalDateTime()
                            .withHourOfDay(validHour)
                            .withMinuteOfHour(validMinute)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
            selectedTime =
                    JodaLocalTime()
                            .withHourOfDay(validHour)
                            .withMinuteOfHour(validMinute)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
        } catch (e: Exception) {
            Timber.e(e, "Error creating LocalDateTime/LocalTime")
            // Fallback to current time
            val fallbackNow = JodaLocalTime.now()
            // The fallback only resets selectedTime, to the current hour and minute, so
            // pushSelectedTime still has a value. selectedDateTime keeps whatever it held before.
            selectedTime =
                    JodaLocalTime()
                            .withHourOfDay(fallbackNow.hourOfDay)
                            .withMinuteOfHour(fallbackNow.minuteOfHour)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
        }

        // Update initial values
        initialHour = validHour
        // initTimePicker loads initialHour and initialMinute into the picker, so they must hold
        // the checked values by this point.
        initialMinute = validMinute

        // Set 24-hour format
        is24Hour =
                when (is24HourSetting) {
                    "1" -> true
                    "2" -> false
                    "0", null -> DateFormat.is24HourFormat(this) // System default
                    else -> DateFormat.is24HourFormat(this)
                }

        // Initialize time picker
        initTimePicker()

        // Set initial weekday states
        if (!FlavorSelector.isWakey()) {
            // Set default first day of week
            try {
                // Reads the first-day-of-week preference and passes the callback to
                // dispatchToCallback. Failures are logged, and the weekday setup continues.
                requireApp().preferences.get(FirstDayOfWeekPreference())
                        .dispatchToCallback(object : FirstDayOfWeekPreference.Callback {
                            override fun onDefault() {
                                // With no stored choice, this routes to the Monday or Sunday
                                // handler according to the device locale's first day of week from
                                // Calendar.
                                if (Calendar.getInstance().firstDayOfWeek == Calendar.MONDAY) {
                                    onMonday()
                                } else {
                                    onSunday()
                                }
                            }

                            override fun onSunday() {}

                            override fun onMonday() {}
                        })
            } catch (e: Exception) {
                Timber.e(e, "Error getting first day preference")
            }

            // Initialize weekday states from intent extras if available, otherwise use defaults
            if (weekdayStates.isEmpty()) {
                // Defaults are filled only in this flavor, and only when the Intent gave no usable
                // map; a supplied map is used as is, even if keys are missing. toggleWeekday
                // relies on these seven keys being present, since it unwraps each value with !!.
                weekdayStates["sun"] = false
                weekdayStates["mon"] = false
                weekdayStates["tue"] = false
                weekdayStates["wed"] = false
                weekdayStates["thu"] = false
                weekdayStates["fri"] = false
                weekdayStates["sat"] = false
            }

            @Suppress("UNUSED_VARIABLE")
            val weekdayClickListener = View.OnClickListener { view ->
                toggleWeekday((view as WeekDayToggleView2).id)
            }
        }

        // Handle edge-to-edge insets - pad the main layout so content is above the navigation bar
        binding?.layout?.let { layout ->
            ViewCompat.setOnApplyWindowInsetsListener(layout) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Pads only the bottom, by the navigation-bar height, so content sits above that
                // bar. The padding is replaced rather than added, so repeated inset dispatches do
                // not stack.
                layout.setPaddingRelative(0, 0, 0, systemBars.bottom)
                // Returns the insets unconsumed so child views still receive them.
                insets
            }
        }

        setupSunButtons()
    }

    /**
     * checkFirstRun runs on every resume, so the permission button and the location fetch are
     * rechecked each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()

        checkFirstRun()

        // Resume native ad
        sunTimesManager?.refreshAds()
    }

    /**
     * Runs after onStart, which is later than onCreate loading the Intent values, so the saved
     * picker values replace them. A missing hour or minute (-1) leaves the picker as onCreate set
     * it and logs a warning. The is24Hour read here is a local from the Boolean saved state and
     * does not update the field.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            super.onRestoreInstanceState(savedInstanceState)

            alarmId = savedInstanceState.getInt("id", -1)
            val hour = savedInstanceState.getInt(KEY_HOUR, -1)
            val minute = savedInstanceState.getInt(KEY_MINUTE, -1)
            val is24Hour = savedInstanceState.getBoolean(KEY_IS_24_HOUR, false)

            val picker = binding?.timePicker
            if (picker != null && hour >= 0 && minute >= 0) {
                picker.setIs24HourView(is24Hour)
                picker.currentHour = hour
                picker.currentMinute = minute
                return
            }
            Timber.w("TimePicker is null or invalid hour/minute when restoring instance state")
        } catch (e: Exception) {
            Timber.e(e, "Error restoring instance state")
        }
    }

    /**
     * Saves the picker's current values rather than initialHour and initialMinute, so a recreated
     * screen shows what the user last picked.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            super.onSaveInstanceState(outState)
            val picker = binding?.timePicker
            if (picker != null) {
                outState.putInt("id", alarmId)
                outState.putInt(KEY_HOUR, picker.currentHour)
                outState.putInt(KEY_MINUTE, picker.currentMinute)
                outState.putBoolean(KEY_IS_24_HOUR, picker.is24HourView())
                return
            }
            Timber.w("TimePicker is null when saving instance state")
        } catch (e: Exception) {
            Timber.e(e, "Error saving instance state")
        }
    }

    override fun onStart() {
        super.onStart()
        openedAtMillis = System.currentTimeMillis()
    }

    /**
     * Runs on every focus change, whether focus is gained or lost. The first run animates the
     * switcher from the onCreate starting state to full size and opacity over 200 ms, after a 400
     * ms delay. Later runs animate to the same values, so nothing visibly changes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (FlavorSelector.isWakey()) {
            binding?.switcher!!.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(400)
                    .setDuration(200)
                    .setInterpolator(AccelerateInterpolator(1f))
                    .start()
        }
    }

    /**
     * Only request code 514 is handled, which is the code checkFirstRun uses when asking for
     * coarse location. A grant is tracked and starts requestLocation; a denial is tracked and
     * shown as a toast.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 514) {
            if (isPermissionGranted(grantResults)) {
                requireApp().analytics.trackEvents(LocationPermissionGrantedEvent())
                requestLocation()
            } else {
                requireApp().analytics.trackEvents(LocationPermissionDeniedEvent())
                showLocationDenied()
            }
        }
    }

    /**
     * Destroys the ad manager and drops the reference, so any later safe calls on it do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Clean up ad manager
        sunTimesManager?.destroy()
        sunTimesManager = null
    }

    /**
     * Acts only in the wakey flavor. Top or Bottom shows that ad container and hides the other,
     * then builds a TimePickerAdManager and loads ads. None hides both containers and creates no
     * manager, so sunTimesManager stays null.
     */
    private fun setupSunButtons() {
        if (FlavorSelector.isWakey()) {
            val position = requireApp().remoteConfigHolder.timePickerAdPosition

            if (position != AdPosition.None) {

                when (position) {
                    AdPosition.Bottom -> {
                        // Hide top, show bottom
                        binding?.adContainerTop?.visibility = View.GONE
                        binding?.adContainerBottom?.visibility = View.VISIBLE
                    }
                    AdPosition.Top -> {
                        // Hide bottom, show top
                        binding?.adContainerBottom?.visibility = View.GONE
                        binding?.adContainerTop?.visibility = View.VISIBLE
                    }
                    AdPosition.None -> {}
                }

                // Passes lambdas rather than values, so the manager reads the current mode (via
                // orEmpty), isDaylight (false if null) and the views each time it needs them.
                sunTimesManager =
                        TimePickerAdManager(
                                this,
                                this@WakeyTimePickerActivity,
                                position,
                                getCurrentMode = { mode.orEmpty() },
                                getIsDarkMode = { isDaylight.value ?: false },
                                getTopAdView = { binding?.tinyNativeAdViewTop },
                                getBottomAdView = { binding?.tinyNativeAdView },
                                getTopContainer = { binding?.adContainerTop },
                                getBottomContainer = { binding?.adContainerBottom }
                        )

                sunTimesManager?.reload()
            } else {
                // None mode: hide both containers
                binding?.adContainerTop?.visibility = View.GONE
                binding?.adContainerBottom?.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the toolbar's Compose content on each call. updateBackgroundMode calls it again so
     * that the mode passed in, read once per call through getMode, is current. The toggle lambda
     * flips isDaylight, saves the new value and reapplies the background for the current mode; the
     * close lambda returns RESULT_CANCELED.
     */
    private fun setupComposeToolbar() {
        binding?.toolbarCompose?.setContent {
            QualaVia {
                TimePickerToolbarContent(
                        this@WakeyTimePickerActivity,
                        isDaylight,
                        getMode(),
                        {
                            // The !! holds because isDaylight starts false and the shown code only
                            // ever assigns it the negation of a non-null value.
                            isDaylight.value = !isDaylight.value!!
                            wakeySimplePrefs.setDarkModeTimePicker(isDaylight.value!!)
                            updateBackgroundMode(getMode())
                        },
                        {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                )
            }
        }
    }

    /**
     * Keeps a Compose copy of isDaylight in sync with the LiveData while this content is composed.
     * The observer is removed on dispose, so repeated setContent calls do not pile up observers.
     * The dark-mode button shows only in "sun" mode, and the fixed title colour follows the same
     * rule as applyTextColors.
     */
    @Composable
    private fun TimePickerToolbarContent(
            lifecycleOwner: LifecycleOwner,
            isDaylight: MutableLiveData<Boolean>,
            mode: String?,
            onToggleDaylight: () -> Unit,
            onClose: () -> Unit
    ) {
        // Seeded from the current LiveData value so the first frame is right before the observer
        // fires.
        var daylight by remember { mutableStateOf(isDaylight.value ?: false) }
        // Mirror the LiveData into Compose state while the toolbar is shown
        DisposableEffect(lifecycleOwner) {
            val observer = Observer<Boolean> { value -> daylight = value }
            isDaylight.observe(lifecycleOwner, observer)
            onDispose { isDaylight.removeObserver(observer) }
        }
        val isSun = mode == "sun"
        val matchesMode = if (isSun) daylight else !daylight
        TimePickerToolbarComposable(
                onBackClick = onClose,
                onDarkModeClick = onToggleDaylight,
                showDarkModeButton = isSun,
                isDarkMode = daylight,
                fixedTitleColor = isSun && !matchesMode
        )
    }

    /**
     * Installs the Set Time button. On tap it returns RESULT_OK with the id, the picker's hour and
     * minute under the companion keys, and the weekday map, then finishes. If the picker is
     * missing or anything throws, it finishes with RESULT_CANCELED instead. This is only called
     * from initTimePicker.
     */
    private fun setupSetTimeButton() {
        val isLandscape =
                resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        // Set up "Set Time" button at the bottom
        binding?.bottomLayout?.btnSetCompose?.setContent {
            QualaVia {
                SetTimeButtonComposable({
                    try {
                        val returnIntent = Intent()
                        val picker = binding?.timePicker
                        if (picker != null) {
                            returnIntent.putExtra("id", alarmId)
                            returnIntent.putExtra(getHourKey(), picker.currentHour)
                            returnIntent.putExtra(getMinuteKey(), picker.currentMinute)
                            returnIntent.putExtra("weekdays", getWeekdayStates())
                            setResult(RESULT_OK, returnIntent)
                            try {
                                // Reports the time on screen since the last onStart. A tracking
                                // failure is logged and does not stop the result from being
                                // returned.
                                requireApp().analytics.trackEvents(
                                        TimePickerCompleteEvent(System.currentTimeMillis() - openedAtMillis)
                                )
                            } catch (e: Exception) {
                                Timber.e(e, "Error tracking time set event")
                            }
                            finish()
                        } else {
                            Timber.e("TimePicker is null when setting result")
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    } catch (e: Exception) {
                        Timber.e(e, "Error in set button click handler")
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }, !isLandscape)
            }
        }
    }

    /**
     * Collects the view model's flows only while the activity is at least started;
     * repeatOnLifecycle cancels the collectors on stop and restarts them on the next start. Each
     * flow gets its own child coroutine because collect suspends, and one collector would
     * otherwise block the ones after it.
     */
    private fun observeSunTimes() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.sunriseFlow.collect {
                        try {
                            // A new sunrise or sunset redraws the labels and hands the picked time
                            // to the view model again, after the change.
                            updateSunriseSunsetText()
                            pushSelectedTime()
                        } catch (e: Exception) {
                            Timber.e(e, "Error updating UI from sunrise time change")
                        }
                    }
                }
                launch {
                    viewModel.sunsetFlow.collect {
                        try {
                            updateSunriseSunsetText()
                            pushSelectedTime()
                        } catch (e: Exception) {
                            Timber.e(e, "Error updating UI from sunset time change")
                        }
                    }
                }
                launch {
                    // Daylight changes drive the sun/moon switcher through updateDayNightMode.
                    viewModel.daylightFlow.collect { daylight ->
                        try {
                            updateDayNightMode(daylight)
                        } catch (e: Exception) {
                            Timber.e(e, "Error updating day/night mode")
                        }
                    }
                }
                launch {
                    // Messages are only logged; nothing is shown to the user.
                    viewModel.messageFlow.collect { message ->
                        if (message != null) {
                            Timber.w("Sunrise/sunset error: $message")
                        }
                    }
                }
            }
        }
    }

    /**
     * Both flow values must be JodaLocalTime. While either is not (null included), the cast
     * throws, the exception is logged, and the labels keep their current text and visibility.
     */
    private fun updateSunriseSunsetText() {
        try {
            val sunriseTime = viewModel.sunriseFlow.value as JodaLocalTime
            val sunsetTime = viewModel.sunsetFlow.value as JodaLocalTime

            // Each time is placed on today's date to get the millis that TimeFormats.formatTime
            // takes.
            val sunriseFormatted = TimeFormats.formatTime(sunriseTime.toDateTimeToday().millis, is24HourSetting)
            val sunsetFormatted = TimeFormats.formatTime(sunsetTime.toDateTimeToday().millis, is24HourSetting)

            binding?.bottomLayout?.textViewSunrise?.text = sunriseFormatted
            binding?.bottomLayout?.textViewSunset?.text = sunsetFormatted
            binding?.bottomLayout?.textViewSunrise?.visibility = View.VISIBLE
            binding?.bottomLayout?.textViewSunset?.visibility = View.VISIBLE
        } catch (e: Exception) {
            Timber.e(e, "Error updating sunrise/sunset display")
        }
    }

    /**
     * Schedules a face flip 400 ms later only when the shown face disagrees with the daylight
     * state, and cancels any pending flip the other way. For example, daylight true while the moon
     * view shows posts showSunRunnable, but daylight true while another view shows posts nothing.
     * A null state or a missing switcher is logged and ignored.
     */
    private fun updateDayNightMode(isDaylight: Boolean?) {
        if (isDaylight == null) {
            Timber.w("Daylight state is null, cannot update UI")
            return
        }

        val switcher = binding?.switcher ?: run {
            Timber.w("Switcher is null, cannot update day/night mode")
            return
        }

        try {
            if (isDaylight) {
                handler.removeCallbacks(showMoonRunnable)
                // Show sun gif when it's daytime
                if (switcher.currentView.id == R.id.moon) {
                    handler.postDelayed(showSunRunnable, 400L)
                }
            } else {
                handler.removeCallbacks(showSunRunnable)
                // Show moon gif when it's nighttime
                if (switcher.currentView.id != R.id.moon) {
                    handler.postDelayed(showMoonRunnable, 400L)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating day/night mode")
        }
    }

    /**
     * Records the new mode, rebuilds the toolbar and reapplies text colours, then fades the day
     * background over 400 ms. In "sun" mode it fades to alpha 0 if isDaylight is true and to 1
     * otherwise. In "moon" mode it fades to 0 only when isDaylight is false, and leaves the
     * background as is when isDaylight is true.
     */
    private fun updateBackgroundMode(mode: String?) {
        try {
            this.mode = mode
            // Update Compose toolbar to reflect mode change
            setupComposeToolbar()
            val isSun = mode == "sun"
            val matchesMode = if (isSun) isDaylight.value == true else isDaylight.value == false
            applyTextColors(isSun && !matchesMode)

            val backgroundDay = binding?.backgroundDay
            if (backgroundDay == null) {
                Timber.w("backgroundDay is null, cannot update background")
                return
            }
            if (mode == "sun") {
                backgroundDay.animate()
                        .alpha(if (isDaylight.value == true) 0f else 1f)
                        .setDuration(400)
                        .start()
            } else if (mode == "moon" && isDaylight.value == false) {
                // Hide background when it's nighttime
                backgroundDay.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .start()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error updating background")
        }
    }

    /**
     * Applies one colour to the sunrise and sunset labels and their icons; the permission button's
     * text, icon and stroke; the hour, minute and am/pm pickers; and the divider. The ad manager
     * then re-themes itself. Every caller passes mode == "sun" with isDaylight not true as
     * isDayMode.
     */
    private fun applyTextColors(isDayMode: Boolean) {
        try {
            val textColor =
                    if (isDayMode) {
                        Color.parseColor("#1C1B1F")
                    } else {
                        Color.parseColor("#E6E1E5")
                    }

            // Update sunrise/sunset TextViews
            binding?.bottomLayout?.textViewSunrise?.setTextColor(textColor)
            binding?.bottomLayout?.textViewSunset?.setTextColor(textColor)

            // Update sunrise/sunset drawable icon tints
            binding?.bottomLayout?.textViewSunrise?.compoundDrawableTintList =
                    ColorStateList.valueOf(textColor)
            binding?.bottomLayout?.textViewSunset?.compoundDrawableTintList =
                    ColorStateList.valueOf(textColor)

            // Update permission button
            binding?.btnPermission?.setTextColor(textColor)
            binding?.btnPermission?.iconTint = ColorStateList.valueOf(textColor)
            binding?.btnPermission?.strokeColor = ColorStateList.valueOf(textColor)

            // Update time picker number picker colors
            binding?.timePicker?.let { timePicker ->
                try {
                    // Child pickers are looked up by id inside the time picker, and any that are
                    // not found give null and are skipped.
                    val hourPicker = timePicker.findViewById<NumberPicker>(R.id.hour)
                    val minutePicker = timePicker.findViewById<NumberPicker>(R.id.minute)

                    hourPicker?.setTextColor(textColor)
                    minutePicker?.setTextColor(textColor)

                    val amPmPicker = timePicker.findViewById<NumberPicker>(R.id.amPm)
                    amPmPicker?.setTextColor(textColor)

                    // Update divider label color
                    val divider = timePicker.findViewById<TextView>(R.id.divider)
                    divider?.setTextColor(textColor)
                } catch (e: Exception) {
                    Timber.e(e, "Error updating time picker text colors")
                }
            }

            // Update native ad text colors
            sunTimesManager?.applyThemes()
        } catch (e: Exception) {
            Timber.e(e, "Error updating text colors")
        }
    }

    /**
     * Requires the binding's picker; without it nothing is initialised, including the Set Time
     * button. Steps run in order: block focus (wakey only), attach the change listener, load the
     * format and initial time, push the time once, install the Set Time button, then set text
     * colours.
     */
    private fun initTimePicker() {
        val picker = binding?.timePicker ?: run {
            Timber.e("TimePicker is null, cannot initialize")
            return
        }

        try {
            if (FlavorSelector.isWakey()) picker.blockFocus()
        } catch (e: Exception) {
            Timber.e(e, "Error blocking focus on time picker")
        }
        try {
            picker.setOnTimeChangedListener { _, hour, minute ->
                try {
                    val newTime = JodaLocalTime()
                            .withHourOfDay(hour)
                            .withMinuteOfHour(minute)
                            .withSecondOfMinute(0)
                            .withMillisOfSecond(0)
                    // Each change builds a time without seconds and pushes it only if it differs
                    // from selectedTime. For example, a change event reporting 07:30 while
                    // selectedTime is already 07:30 sends nothing.
                    val current = selectedTime
                    // If times are the same, don't push again (prevents duplicates)
                    if (current == null || newTime.compareTo(current) != 0) {
                        selectedTime = newTime
                        pushSelectedTime()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error in time changed listener")
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error setting time changed listener")
        }

        try {
            picker.setIs24HourView(is24Hour)
            picker.currentHour = initialHour
            picker.currentMinute = initialMinute
        } catch (e: Exception) {
            Timber.e(e, "Error setting time picker initial values")
        }

        // Pushes the starting time so the view model gets it even before the user moves the
        // picker.
        pushSelectedTime()
        setupSetTimeButton()

        // mode is still null during onCreate, since only the flip runnables set it, so this gives
        // the second colour.
        val isSun = mode == "sun"
        val matchesMode = if (isSun) isDaylight.value == true else isDaylight.value == false
        applyTextColors(isSun && !matchesMode)
    }

    /**
     * Needs either fine or coarse location permission, and returns quietly with neither. It asks
     * the fused client for the last known location, which may be null, and hands it to the view
     * model; a failure passes null instead. The success listener is tied to this activity, so it
     * is dropped when the activity stops.
     */
    private fun requestLocation() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                            PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                                    PackageManager.PERMISSION_GRANTED
            ) {
                Timber.w("Location permissions not granted")
                return
            }

            val client = locationClient ?: run {
                Timber.w("FusedLocationProviderClient is null")
                return
            }

            client.lastLocation
                    .addOnSuccessListener(this) { location: Location? ->
                        try {
                            // Clears any earlier error before giving the view model the new
                            // location.
                            viewModel.clearError()
                            viewModel.updateLocation(location)
                        } catch (e: Exception) {
                            Timber.e(e, "Error in location success callback")
                        }
                    }
                    .addOnFailureListener { exception ->
                        Timber.e(exception, "Error getting location")
                        viewModel.updateLocation(null)
                    }
        } catch (e: Exception) {
            Timber.e(e, "Error in startLocationTracking")
        }
    }

    private fun showLocationDenied() {
        Toast.makeText(this, "Location permission denied", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs from each onResume. On the first run it only clears the first-time flag and returns, so
     * the location setup starts from the next resume. After that, with the sunrise setting on, it
     * shows the permission button when coarse location is missing, or hides the button and fetches
     * a location; with the setting off, it hides the button.
     */
    fun checkFirstRun() {
        requireApp().preferences.fetchAsync(FirstTimePreference(), object : AsyncPreferenceStore.PreferenceCallback {
            override fun onPreferenceLoaded(preference: Preference<*>?) {
                val firstTime = preference as FirstTimePreference
                if (firstTime.value!!) {
                    requireApp().preferences.saveAsync(FirstTimePreference(false), null)
                    return
                }
                requireApp().preferences.fetchAsync(SunriseTimeSetting(), object : AsyncPreferenceStore.PreferenceCallback {
                    override fun onPreferenceLoaded(preference: Preference<*>?) {
                        val sunrisePref = preference as SunriseTimeSetting
                        if (sunrisePref.value!!) {
                            if (binding?.btnPermission == null) {
                                return
                            }
                            // Only coarse location is checked here, while requestLocation also
                            // accepts fine.
                            if (ContextCompat.checkSelfPermission(
                                            this@WakeyTimePickerActivity,
                                            Manifest.permission.ACCESS_COARSE_LOCATION
                                    ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                binding!!.btnPermission.visibility = View.VISIBLE
                                binding!!.btnPermission.setOnClickListener {
                                    // The button asks for coarse location with code 514, which
                                    // onRequestPermissionsResult matches.
                                    requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 514)
                                }
                                return
                            }
                            binding!!.btnPermission.visibility = View.GONE
                            requestLocation()
                            return
                        }
                        binding!!.btnPermission.visibility = View.GONE
                    }
                })
            }
        })
    }

    /**
     * Flips one weekday by button id, and ignores ids not listed. The key must already be in
     * weekdayStates, since !! fails on a missing value.
     */
    private fun toggleWeekday(viewId: Int) {
        when (viewId) {
            R.id.btn_sunday -> weekdayStates["sun"] = !weekdayStates["sun"]!!
            R.id.btn_monday -> weekdayStates["mon"] = !weekdayStates["mon"]!!
            R.id.btn_tuesday -> weekdayStates["tue"] = !weekdayStates["tue"]!!
            R.id.btn_wednesday -> weekdayStates["wed"] = !weekdayStates["wed"]!!
            R.id.btn_thursday -> weekdayStates["thu"] = !weekdayStates["thu"]!!
            R.id.btn_friday -> weekdayStates["fri"] = !weekdayStates["fri"]!!
            R.id.btn_saturday -> weekdayStates["sat"] = !weekdayStates["sat"]!!
        }
    }

    /**
     * Only the wakey flavor feeds the view model, and a null selectedTime sends nothing. Callers
     * are the time-change listener, initTimePicker, the isDaylight observer and the sunrise and
     * sunset collectors.
     */
    fun pushSelectedTime() {
        if (FlavorSelector.isWakey()) {
            val time = selectedTime
            if (time != null) {
                viewModel.updateDaylightState(time)
            }
        }
    }

    /**
     * The toolbar reads getMode at each setContent. getWeekdayStates returns the activity's own
     * map rather than a copy, so changes made through it reach the result Intent.
     */
    fun getMode(): String? = mode
    fun getWeekdayStates(): HashMap<String, Boolean> = weekdayStates
}
