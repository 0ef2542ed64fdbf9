/*
 * Runs the full-screen alarm screen, where the user drags a moon onto a snooze or dismiss target,
 * a sun rises after a dismiss, and sky, weather and holiday effects play behind Compose ad slots.
 * onCreate applies the lock-screen and window flags and then calls setupViews. setupViews wires
 * the moon's listeners, starts the async preference loads and collects the view model's weather
 * flows; onChallengeReady later decides whether weather and holiday mode apply. The moon's
 * listeners lead into snoozeAlarm or dismissAlarm, which animate the screen and post runnables
 * that end in finishAfterDismiss, and that method finishes only once animationDone is set.
 * alarmPhase, isAnimating and wakeComplete are shared with updateAdBanner and updateWeatherAd,
 * which read them at call time, so each change to them is followed by both calls.
 */
package com.quanobex.moonworshipper.alarm

import timber.log.Timber
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import app.qualavia.AlarmSkin
import app.qualavia.PartlyCloudySkyState
import app.qualavia.SkyAnimationFactory
import app.qualavia.SnowySkyState

import model.WakeyAction

import app.analytics.events.WeatherForecastErrorEvent

import app.binding.AlarmWakeyBinding

import app.callbacks.AlarmActivityCallbacks
import app.callbacks.AlarmActivityListener

import app.alarm6.CloudAnimator

import com.quanobex.moonworshipper.ui.main.events.PuzzleSolvedEvent as MoonTappedEvent

import features.Feature

import store.PrefsStore

import app.preferences.AsyncPreferenceStore
import app.preferences.Preference

import app.settings2.PremiumCrownSetting
import app.settings2.SnoozeCounterSetting
import app.settings2.SnoozeEnabledSetting
import app.settings2.MoonVibrateSetting
import app.settings2.WeatherDismissPreference
import app.settings2.WeatherSunSmileSetting
import app.settings2.WeatherTemperaturePreference

import app.util.DimensionUtils
import app.util.FlavorSelector
import app.util.formatTime

import app.theme.QualaVia

import alarm.ads.FeatureSettings

import alarm.internal.ShowWhenLockedSetter
import alarm.internal.TurnScreenOnSetter
import alarm.internal.WeatherError

import alarm2.AlarmPhase
import alarm2.AlarmTopAdBanner
import alarm2.AlarmScreenWeatherAd

import achievements.AcknowledgeAchievementsUseCase

import app.di.AlarmSoundFailedEvent

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.alarm.views.WeatherNightSky
import com.quanobex.moonworshipper.ui.alarm.views.WeatherUiView
import com.quanobex.moonworshipper.ui.views.moon.AlarmMoonView
import com.quanobex.moonworshipper.ui.views.sun.AlarmSunView
import com.quanobex.moonworshipper.ui.dialogs.SnoozeCounterDialogActivity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.joda.time.LocalDate

import pl.droidsonroids.gif.GifDrawable

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Alarm screen built on the base activity's hooks (onSecondTick, onChallengeReady,
 * onServiceAttached, onRefreshTick and the skip, snooze and wakeup animation callbacks), all
 * overridden below.
 */
class WakeyAlarmActivity : ComponentManagedActivity<AlarmWakeyBinding>(),
    AlarmActivityCallbacks, AlarmActivityListener {
    /**
     * Set to true by dismissAlarm and to false by snoozeAlarm; the top banner receives it as is,
     * and the weather ad receives its inverse as darkTheme.
     */
    private var isAnimating: Boolean = false
    /**
     * Set only by dismissAlarm, and from then on it makes the weather ad show its ad.
     */
    private var wakeComplete: Boolean = false
    /**
     * Makes onWindowFocusChanged schedule the instructions and start the weather animator on the
     * first gain of focus only.
     */
    private var firstFocus: Boolean = true
    /**
     * Minutes the screen stays up after a dismiss while weather is on, which dismissAlarm turns
     * into a delay. It starts at WeatherDismissPreference's default and is replaced when that
     * preference loads in setupHolidayAndWeather.
     */
    private var snoozeMinutes: Int = WeatherDismissPreference().defaultValue.toInt()
    /**
     * Passed to WeatherUiView.bindWeather with each forecast.
     */
    private val weatherState = WeatherTemperaturePreference()
    /**
     * Filled from MoonVibrateSetting and read each time the moon asks isVibrationEnabled, so a
     * value that loads late still takes effect.
     */
    private var premiumMoon: Boolean = false
    /**
     * The three stopped flags are captured in onStop, carried through the saved-state bundle and
     * applied again in onStart.
     */
    private var snowStopped: Boolean = false
    private var rainStopped: Boolean = false
    private var thunderStopped: Boolean = false

    /**
     * Created in setupViews and needed by initWeatherAnimator, so setupViews has to run first;
     * onDestroy releases its views.
     */
    var cloudLayers: CloudAnimator? = null
        private set

    /**
     * Set only by setupHolidayAndWeather; it switches the greeting text and schedules the system
     * UI update after a dismiss.
     */
    private var holidayMode = false

    /**
     * Computed in onChallengeReady; until then it is false, and dismissAlarm uses it to pick both
     * the weather display and the close delay.
     */
    private var weatherEnabled = false

    /**
     * Loaded from WeatherSunSmileSetting; when true, updateWeatherIcons uses the fixed smiling sun
     * drawable in place of the animator's icon.
     */
    private var isSmiling: Boolean = false

    // True while the moon is dragged onto the dismiss target
    private var dismissHovered: Boolean = false

    /**
     * The whoosh GIF's drawable; snoozeAlarm rewinds and plays it, and onDestroy recycles it.
     */
    private var moonGifDrawable: GifDrawable? = null

    /**
     * Gate for finishAfterDismiss. onReturnAnimationEnd, runWakeup and onSkipAnimation set it;
     * while it is false, a finish request is logged and ignored.
     */
    private var animationDone = false

    /**
     * Moves from Initial to PostSnooze in snoozeAlarm or to PostDismiss in finishAfterDismiss, and
     * the top banner is rebuilt with it.
     */
    private var alarmPhase: AlarmPhase = AlarmPhase.Initial

    /**
     * Kept as fields so that the same instances that were posted can be removed later in onStop,
     * onDestroy and fadeOutInstructions.
     */
    private val instructionsRunnable = Runnable { showInstructions() }
    private val snoozeRunnable = Runnable { runSnooze() }
    private val systemUiRunnable = Runnable { applyImmersiveModeSafe() }
    private val wakeupRunnable = Runnable { runWakeup() }

    override fun inflateBinding(inflater: LayoutInflater): AlarmWakeyBinding {
        return AlarmWakeyBinding.inflate(inflater)
    }

    /**
     * Formats the current time for the clock text. onCreate calls it once before setupViews, so
     * the clock is filled in from the start.
     */
    override fun onSecondTick() {
        // Use shared time formatting utility
        val formattedTime = formatTime(System.currentTimeMillis(), displayName)
        findViewById<TextView>(R.id.textView_time).text = formattedTime
    }

    /**
     * Wires the sun, clouds and moon, starts the preference loads and flow collectors, and fades
     * the dark sky. It has to run after the content view exists and before initWeatherAnimator.
     */
    private fun setupViews() {
        // Captured by the sun's position provider as the fallback height whenever the content view
        // has not been measured yet.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The smiling sun starts invisible; dismissAlarm fades it in while blank_sun fades out.
        findViewById<View>(R.id.smiling_sun).setAlpha(0f)

        // The sun asks this provider for its geometry, which is computed fresh on each call from
        // the current view sizes.
        findViewById<AlarmSunView>(R.id.sun).setup(false, object : AlarmSunView.PositionProvider {
            override fun getScreenHeight(): Float {
                val contentView = findViewById<View>(android.R.id.content)
                val viewHeight = contentView?.height ?: 0
                return if (viewHeight > 0) {
                    viewHeight.toFloat()
                } else {
                    // Fallback using DisplayMetrics if view not measured yet
                    val fallbackHeight = displayMetrics.heightPixels.toFloat()
                    Timber.w("View not measured yet, using DisplayMetrics fallback: $fallbackHeight")
                    fallbackHeight
                }
            }

            override fun getRestingY(): Int {
                val screenHeight = getScreenHeight()
                // Half of the screen height, falling back to the display metrics. For example, a
                // 2400 px screen gives 1200.
                val halfScreenHeight = (if (screenHeight > 0) screenHeight else displayMetrics.heightPixels.toFloat()).toDouble() / 2
                val sun = findViewById<AlarmSunView>(R.id.sun)
                // A sun that has not been laid out falls back to its measured height, which is
                // raised to at least 180 px.
                val sunHeight = if (sun.height > 0) {
                    sun.height.toDouble()
                } else {
                    // Not laid out yet: fall back to the measured height
                    sun.measuredHeight.toDouble().coerceAtLeast(180.0)
                }
                val halfSunHeight = sunHeight / 2

                // For example, with a sun height of 600 px and dpToPx(8) = 24 at density 3, this
                // gives 600 × 0.1416666667 + 24 = 85 + 24 = 109.
                val movingTarget = sunHeight * 0.1416666667 + DimensionUtils.dpToPx(8, applicationContext).toInt()

                // Log invalid values for debugging
                if (halfScreenHeight == 0.0) {
                    Timber.e(RuntimeException("halfScreenHeight=0"), "Invalid screen height")
                }
                if (halfSunHeight == 0.0) {
                    Timber.e(RuntimeException("halfSunHeight=0"), "Invalid sun height")
                }

                // Continuing the example: 1200 + 300 − 109 = 1391 px, truncated toward zero by
                // toInt.
                return (halfScreenHeight + halfSunHeight - movingTarget).toInt()
            }
        })
        cloudLayers = CloudAnimator(
            findViewById(R.id.partly_cloud_top),
            findViewById(R.id.partly_cloud_middle),
            findViewById(R.id.partly_cloud_bottom),
            findViewById(R.id.very_cloud_top),
            findViewById(R.id.big_cloud_right),
            findViewById(R.id.big_cloud_left)
        )

        // Reads premiumMoon at call time rather than copying it, so the value loaded later in
        // onCreate applies.
        binding?.moon?.settingsListener = object : AlarmMoonView.SettingsListener {
            override fun isVibrationEnabled(): Boolean {
                return premiumMoon
            }
        }
        binding?.moon?.hoverListener = object : AlarmMoonView.HoverListener {
            // Called when the moon leaves both targets: the action label drops out, the heading
            // returns, and the sun retracts only if the dismiss target had been hovered.
            override fun onHoverDefault() {
                // retract() pairs with the peek() in onHoverDismiss. It runs only when leaving the
                // dismiss target, not on every hover-default event.
                if (dismissHovered) {
                    dismissHovered = false
                    findViewById<AlarmSunView>(R.id.sun).retract()
                }
                findViewById<TextView>(R.id.textView).animate().alpha(0f).translationY(0f).setDuration(200).start()
                binding?.wakeyWakey!!.animate().alpha(1f).translationY(0f).setDuration(100).start()

                fadeOutInstructions()
            }

            override fun onHoverDismiss() {
                dismissHovered = true
                fadeOutInstructions()
                // The action label moves down by half the moon's height (a 400 px moon gives 200
                // px), the heading fades and sinks by a quarter of its own height, and the sun
                // peeks. The `!!` makes this require a bound moon and heading.
                findViewById<TextView>(R.id.textView).text = getString(R.string.alarmAction_dismiss)
                findViewById<TextView>(R.id.textView).animate().alpha(1f).translationY((binding?.moon?.height!! / 2).toFloat()).setDuration(200).start()
                binding?.wakeyWakey!!.animate().alpha(0f).translationY((binding?.wakeyWakey!!.height / 4).toFloat()).setDuration(200).start()
                findViewById<AlarmSunView>(R.id.sun).peek()
            }

            override fun onHoverSnooze() {
                fadeOutInstructions()
                // Mirrors the dismiss hover: the label rises by half the moon's height (−200 px
                // for a 400 px moon) and the heading stays visible. The sun is not peeked here.
                findViewById<TextView>(R.id.textView).text = getString(R.string.alarmAction_snooze)
                findViewById<TextView>(R.id.textView).animate().translationY(((binding?.moon?.height!! * -1) / 2).toFloat()).alpha(1f).setDuration(200).start()
                binding?.wakeyWakey!!.animate().alpha(1f).translationY(0f).setDuration(100).start()
            }
        }
        binding?.moon?.releaseListener = object : AlarmMoonView.ReleaseListener {
            // A release is treated as a dismiss request, while the slide callback leads into
            // snoozeAlarm.
            override fun onReleased() {
                onDismissRequested()
            }

            override fun onDismissSlide() {
                snoozeAlarm()
            }
        }
        binding?.moon?.animationListener = object : AlarmMoonView.AnimationListener {
            // Schedules runWakeup one second after the moon finishes returning. runWakeup keeps
            // postponing itself while a challenge is open.
            override fun onReturnAnimationEnd() {
                animationDone = true
                handler.postDelayed(wakeupRunnable, 1000)
            }

            override fun onDragStart() {
                // Cancels a pending instructions fade-in so that the text does not appear while
                // the user is dragging, and hides the snooze counter.
                handler.removeCallbacks(instructionsRunnable)
                findViewById<TextView>(R.id.textView_instructions).animate().alpha(0f).setDuration(200).start()
                findViewById<TextView>(R.id.textView_snoozeCounter).animate().alpha(0f).setDuration(200).start()
            }

            override fun onReleaseAnimationEnd() {
                binding?.wakeyWakey!!.animate().setStartDelay(50).translationY(DimensionUtils.dpToPx(5, applicationContext).toFloat())
                    .scaleX(1.1f).scaleY(1.1f).setDuration(400).setInterpolator(DecelerateInterpolator()).start()

                // Sun animations are cancelled before hiding so that a running peek or retract
                // cannot make it visible again.
                findViewById<AlarmSunView>(R.id.sun).cancelAnimations()
                findViewById<AlarmSunView>(R.id.sun).hide()
            }

            override fun getTargetY(): Float {
                val sun = findViewById<AlarmSunView>(R.id.sun)
                // Where the moon should land, relative to the sun. For example, sun.y 1391, a 400
                // px moon at scale 1 and a 600 px sun give 1391 − 400 + 600 × 0.1416666667 × 2 =
                // 1391 − 400 + 170 = 1161.
                return (sun.y - binding?.moon!!.height.toFloat() * binding?.moon!!.scaleX + sun.height * 0.1416666667 * 2.0).toFloat()
            }
        }
        binding?.moon!!.show(true)

        // The premium moon needs both the crown setting (its value, or the default when unset) and
        // an active premium state.
        app.preferences.fetchAsync(PremiumCrownSetting(), object : AsyncPreferenceStore.PreferenceCallback {
            override fun onPreferenceLoaded(preference: Preference<*>?) {
                val updatedPref = preference as PremiumCrownSetting
                val crownEnabled = updatedPref.value ?: updatedPref.defaultValue
                binding?.moon?.setUsePremiumMoon(crownEnabled && app.premium.value)
            }
        })

        binding?.goodMorningText?.let { setGreetingText(it) }
        app.preferences.fetchAsync(SnoozeEnabledSetting(), object : AsyncPreferenceStore.PreferenceCallback {
            override fun onPreferenceLoaded(preference: Preference<*>?) {
                val updatedPref = preference as SnoozeEnabledSetting
                // The snooze setting is inverted into the moon's snoozeDisabled flag; the cast
                // requires the stored value to be a Boolean.
                binding?.moon!!.snoozeDisabled = !(updatedPref.valueOrDefault() as Boolean)
            }
        })

        val darkSky = findViewById<View>(R.id.dark_sky)
        // The five-second fade of the dark sky starts on the first layout pass. The listener then
        // removes itself, so later layouts do not restart the fade.
        val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                darkSky.animate().alpha(0f).setInterpolator(DecelerateInterpolator()).setDuration(5000).start()
                darkSky.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        darkSky.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Collect weather animation changes
        lifecycleScope.launch {
            // Each emitted sky condition replaces weatherAnimator with a new skin from the
            // factory, refreshes the icons from it and starts it.
            viewModel.weatherIcon.collect { newSkyCondition ->
                Timber.d("collect wakeyAnimation: $newSkyCondition")
                weatherAnimator = SkyAnimationFactory.createAnimation(this@WakeyAlarmActivity, newSkyCondition)
                updateWeatherIcons()

                // Start the weather animator when it's updated
                weatherAnimator.start()
            }
        }

        // Update weather view with data
        val weatherView = findViewById<WeatherUiView>(R.id.view_weather)

        lifecycleScope.launch {
            // Each non-null forecast is converted to floats and bound to the weather view together
            // with weatherState.
            viewModel.forecast.collect { forecastState ->
                // Null means "do not update the UI"
                if (forecastState == null) return@collect

                weatherView.bindWeather(
                    weatherState, forecastState.condition, forecastState.minTemp.toFloat(),
                    forecastState.maxTemp.toFloat(), forecastState.currentTemp.toFloat(), forecastState.feelsLike.toFloat()
                )
            }
        }
    }

    /**
     * Runs once the challenge is known. For the tap challenge on the Wakey flavor, moon taps are
     * enabled and dismissing stays blocked until onMoonTapped unlocks it.
     */
    override fun onChallengeReady() {
        super.onChallengeReady()

        if (challengeTypeName == "tap_to_dismiss" && FlavorSelector.isWakey()) {
            findViewById<AlarmMoonView>(R.id.moon).tapChallengeEnabled = true
            findViewById<AlarmMoonView>(R.id.moon).dismissDisabled = true
        }

        // Weather enabled if config allows, preference allows, and alarm has location
        val weatherEnabledInConfig = FeatureSettings.INSTANCE.weatherConfig.isEnabled
        val weatherEnabledInPref = app.featureHolder.isUnlocked(Feature.WeatherFeature)
        val alarmHasLocationInfo = alarmEntity?.isForecastEnabled ?: false

        // Weather needs all three: remote config, the unlocked feature, and an alarm that has
        // forecasts enabled. A null alarmEntity counts as false.
        weatherEnabled = weatherEnabledInConfig && weatherEnabledInPref && alarmHasLocationInfo

        if (weatherEnabled) {
            viewModel.refreshWeather(this@WakeyAlarmActivity)
        }

        // Runs after weatherEnabled is set, because the holiday check and the weather preference
        // loads both branch on it.
        setupHolidayAndWeather()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("WakeyAlarmActivity: onCreate called")

        // The window setup and the lock-screen settings are applied before super.onCreate; the
        // binding-dependent work follows it.
        app.databaseInitializer.openDatabase()
        // Hides the navigation bar in sticky immersive mode. applyImmersiveMode later replaces
        // these flags with a set that leaves out HIDE_NAVIGATION.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        // The show-when-locked and turn-screen-on setters are called only on API 27 (O_MR1) and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ShowWhenLockedSetter.applyShowWhenLocked(this, true)
            TurnScreenOnSetter.applyTurnScreenOn(this, true)
        }
        super.onCreate(savedInstanceState)

        Timber.d("WakeyAlarmActivity: onCreate completed")

        // Keeps the screen on while this window is showing, and lets the device lock even with the
        // screen on.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)

        // Initialize Compose content for ad banner and weather ad
        updateAdBanner()
        updateWeatherAd()

        // Keep the top views clear of the system insets
        binding?.wakeyWakey?.let { wakeyWakey ->
            ViewCompat.setOnApplyWindowInsetsListener(wakeyWakey) { v, insets ->
                val topInset = maxOf(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top)
                val params = v.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin = topInset + resources.getDimensionPixelSize(R.dimen.half_unit)
                    v.layoutParams = params
                }
                insets
            }
        }

        // Gives the good-morning block the same top margin rule as the heading.
        binding?.goodMorning?.let { goodMorning ->
            ViewCompat.setOnApplyWindowInsetsListener(goodMorning) { v, insets ->
                val topInset = maxOf(insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, insets.getInsets(WindowInsetsCompat.Type.displayCutout()).top)
                val params = v.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin = topInset + resources.getDimensionPixelSize(R.dimen.half_unit)
                    v.layoutParams = params
                }
                insets
            }
        }

        binding?.label!!.text = ""

        onSecondTick()
        setupViews()

        // The whoosh animation is a GifDrawable
        moonGifDrawable = binding?.whooshGif!!.drawable as GifDrawable
        app.preferences.fetchAsync(MoonVibrateSetting(), object : AsyncPreferenceStore.PreferenceCallback {
            override fun onPreferenceLoaded(preference: Preference<*>?) {
                val updatedPref = preference as MoonVibrateSetting
                // The `!!` makes this require a stored, non-null vibrate value.
                premiumMoon = updatedPref.value!!
            }
        })
        // Assigns the lateinit weatherAnimator before focus or any flow emission reads it; it
        // needs the cloudLayers built in setupViews.
        initWeatherAnimator()
    }

    /**
     * Tears down animations, posted runnables and listeners so that nothing calls back into the
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        Timber.d("WakeyAlarmActivity: onDestroy called")

        // Clean up cloud animations
        cloudLayers!!.releaseViews()

        (findViewById<View>(R.id.sun) as AlarmSunView?)?.run {
            cancelAnimations()
            // snoozeRunnable and systemUiRunnable were posted on the sun view by dismissAlarm, so
            // they are removed from that view rather than from the handler.
            removeCallbacks(null)
            removeCallbacks(snoozeRunnable)
            removeCallbacks(systemUiRunnable)
        }

        binding?.moon!!.stopGifs()
        moonGifDrawable!!.recycle()
        // Clears every callback and message queued on the handler; the removals by name after it
        // cover the same runnables.
        handler.removeCallbacksAndMessages(null)
        handler.removeCallbacks(instructionsRunnable)
        handler.removeCallbacks(snoozeRunnable)
        handler.removeCallbacks(systemUiRunnable)
        handler.removeCallbacks(wakeupRunnable)
        (findViewById<View>(R.id.textView_instructions) as TextView?)?.removeCallbacks(null)
        (findViewById<View>(R.id.textView_snoozeCounter) as TextView?)?.removeCallbacks(null)
        (findViewById<View>(R.id.day_sky) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.stars) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.stars_white) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.smiling_sun) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.blank_sun) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.sunshine) as View?)?.removeCallbacks(null)
        (findViewById<View>(R.id.view_weather) as View?)?.removeCallbacks(null)
        // Detaches the moon's listeners so that a late moon event cannot reach this activity.
        binding?.moon?.hoverListener = null
        binding?.moon?.releaseListener = null
        binding?.moon?.animationListener = null
        super.onDestroy()
        Timber.d("WakeyAlarmActivity: onDestroy completed")
    }

    /**
     * Delivered on the main thread in posting order. Each tap hides the heading and registers with
     * the tap counter. For the tap challenge, once the returned count reaches puzzleCount (for
     * example, the 5th tap when puzzleCount is 5), dismissing is re-enabled and the moon is
     * released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onMoonTapped(event: MoonTappedEvent) {
        binding?.wakeyWakey!!.animate().alpha(0f).setDuration(100).start()

        val remainingTaps = binding?.tapCounter!!.registerTap(puzzleCount)

        if (challengeTypeName == "tap_to_dismiss" && remainingTaps >= puzzleCount) {
            binding?.moon?.dismissDisabled = false
            binding?.moon?.releaseMoon(true)
            binding?.fireworksView!!.animate().alpha(0f).setDuration(100).setInterpolator(AccelerateInterpolator()).start()
            binding?.tapCounter!!.animate().alpha(0f).setDuration(50).setInterpolator(AccelerateInterpolator()).start()
        }
    }

    /**
     * Restores the particle stop flags; onStart then applies them to the views.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        snowStopped = savedInstanceState.getBoolean("snowStopped", false)
        rainStopped = savedInstanceState.getBoolean("rainStopped", false)
        thunderStopped = savedInstanceState.getBoolean("thunderStopped", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean("rainStopped", rainStopped)
        outState.putBoolean("snowStopped", snowStopped)
        outState.putBoolean("thunderStopped", thunderStopped)
    }

    override fun onStart() {
        super.onStart()

        // Each particle view that was stopped before the activity was stopped is stopped again on
        // return.
        if (rainStopped) {
            binding?.rainView?.stop()
        }
        if (snowStopped) {
            binding?.snowView?.stop()
        }
        if (thunderStopped) {
            binding?.thunderView?.stop()
        }
    }

    override fun onStop() {
        // Captures the particle state before super.onStop. The `!!` requires all three views to be
        // bound.
        rainStopped = binding?.rainView!!.isStopped()
        snowStopped = binding?.snowView!!.isStopped()
        thunderStopped = binding?.thunderView!!.isStopped()

        // Stops the handler's pending runnables while the screen is not visible; onDestroy handles
        // the ones posted on the sun view.
        handler.removeCallbacks(instructionsRunnable)
        handler.removeCallbacks(snoozeRunnable)
        handler.removeCallbacks(systemUiRunnable)
        handler.removeCallbacks(wakeupRunnable)
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // On the first gain of focus only, the instructions appear after one second and the
        // current weather animator starts.
        if (hasFocus && firstFocus) {
            handler.postDelayed(instructionsRunnable, 1000)
            weatherAnimator.start()

            firstFocus = false
        }
    }

    /**
     * Reading this before initWeatherAnimator has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var weatherAnimator: AlarmSkin

    private fun initWeatherAnimator() {
        // The partly cloudy skin is the starting sky until the weather flow emits a condition.
        weatherAnimator = PartlyCloudySkyState(cloudLayers!!)
        updateWeatherIcons()
    }

    /**
     * Runs when the alarm service becomes available, because the snooze counter reads the
     * service's configuration.
     */
    override fun onServiceAttached() {
        // Observe snooze counter preference changes
        observeSnoozeCounter()
    }

    /**
     * Shows how many times this alarm has been snoozed, provided the feature is unlocked and the
     * setting is on.
     */
    private fun observeSnoozeCounter() {
        if (app.featureHolder.isUnlocked(Feature.SnoozeCounter)) {
            app.preferences.fetchAsync(SnoozeCounterSetting(), object : AsyncPreferenceStore.PreferenceCallback {
                override fun onPreferenceLoaded(preference: Preference<*>?) {
                    val updatedPref = preference as SnoozeCounterSetting
                    if (updatedPref.value!!) {
                        lifecycleScope.launch {
                            val service = alarmService ?: return@launch
                            // Polls every 500 ms, up to 20 times (about 10 s), for the service
                            // configuration, and stops as soon as the coroutine is cancelled.
                            var attempt = 0
                            val maxAttempts = 20
                            // Wait until the service knows the snooze state
                            while (attempt < maxAttempts && service.alarmConfiguration == null) {
                                delay(500)
                                attempt++
                                if (!isActive) return@launch
                            }
                            if (service.alarmConfiguration != null && isActive) {
                                val snoozeCount = service.alarmConfiguration!!.currentSnoozeCount
                                // The counter appears only after at least one snooze. For example,
                                // a count of 2 replaces "[X]" in the string with "2".
                                if (snoozeCount > 0L) {
                                    val text = getString(R.string.setting_snoozeCounter_snoozed_x_times)
                                        .replace("[X]", snoozeCount.toString())
                                    val counterView = findViewById<TextView>(R.id.textView_snoozeCounter)
                                    if (counterView != null) {
                                        counterView.text = text
                                        counterView.animate().alpha(1f).setDuration(1000).start()
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Forwards the base class's refresh tick to the moon.
     */
    override fun onRefreshTick() {
        binding?.moon?.refresh()
    }

    /**
     * Marks the animation done and then starts a fresh instance for newAlarmId, passing isTest
     * along. The action is set to the ID string, so intents for different alarms differ, and this
     * instance then finishes.
     */
    override fun onSkipAnimation(newAlarmId: Int) {
        Timber.d("WakeyAlarmActivity: Skip action requested - restarting activity for new alarm ID: $newAlarmId")
        animationDone = true

        val newIntent = Intent(this, WakeyAlarmActivity::class.java).apply {
            this.action = newAlarmId.toString()
            putExtra("id", newAlarmId)
            putExtra("isTest", isTest)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(newIntent)
        finish()
    }

    /**
     * Cancels the pending instructions and slides the moon away; the slide completion is what
     * reaches snoozeAlarm.
     */
    override fun onSnoozeAnimation() {
        fadeOutInstructions()
        binding?.moon!!.slideAway()
    }

    override fun onWakeupAnimation() {
        fadeOutInstructions()
        binding?.moon!!.releaseMoon(false)
    }

    /**
     * The pending show is removed first so that it cannot fade the instructions back in after they
     * have been hidden. The fade is skipped once the activity is finishing.
     */
    private fun fadeOutInstructions() {
        handler.removeCallbacks(instructionsRunnable)
        if (isFinishing || isDestroyed) return
        val tv = findViewById<TextView>(R.id.textView_instructions)
        tv?.animate()?.alpha(0f)?.setDuration(200)?.start()
    }

    /**
     * After the base snooze, and while the snooze counter is locked, the user is flagged as a
     * snoozer, and the counter upsell opens when the prefs allow it. Its shown time is stamped
     * first.
     */
    override fun snoozeAlarm() {
        super.snoozeAlarm()
        // A snooze marks the user as a snoozer; without the snooze counter, its upsell follows,
        // at most every 3 days (AppStatePreferences.shouldShowSnoozeCounterDialog).
        if (!app.featureHolder.isUnlocked(Feature.SnoozeCounter)) {
            app.wakeySimplePrefs.markSnoozerUserDetected()
            if (app.wakeySimplePrefs.shouldShowSnoozeCounterDialog()) {
                app.wakeySimplePrefs.updateSnoozeCounterDialogShownTime()
                startActivity(SnoozeCounterDialogActivity.createIntent(this))
            }
        }

        alarmPhase = AlarmPhase.PostSnooze
        isAnimating = false

        updateAdBanner()
        updateWeatherAd()

        // The whoosh replays from its first frame, above the moon. For example, a moon
        // translationY of −300 with a height of 400 places it at −300 − 200 = −500.
        moonGifDrawable!!.seekToFrame(0)
        moonGifDrawable!!.start()
        binding?.whooshGif!!.visibility = View.VISIBLE
        binding?.whooshGif!!.translationY = binding?.moon!!.translationY - binding?.moon!!.height / 2
        binding?.whooshGif!!.rotation = 0f

        findViewById<TextView>(R.id.textView).animate().alpha(0f).setDuration(300).start()

        // The snooze length is stored as a string and has to parse as an Int. It supplies both the
        // plural quantity and the format argument, so 10 selects the plural form filled with "10".
        val snoozeLengthV2 = PrefsStore.getString("snoozeLength_v2", getString(R.string.default_snooze_length))!!.toInt()
        findViewById<TextView>(R.id.textView_instructions)?.text = resources.getQuantityString(R.plurals.alarmScreen_snoozeMessage, snoozeLengthV2, snoozeLengthV2)
        findViewById<TextView>(R.id.textView_instructions)?.animate()!!.alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(500).setDuration(500).
           setInterpolator(OvershootInterpolator()).start()
    }

    /**
     * After the base dismiss, the screen turns to day: the stars fade, the day sky and weather
     * appear, and the sun rises. A delayed close is then scheduled on the sun view.
     */
    override fun dismissAlarm() {
        super.dismissAlarm()
        isAnimating = true
        wakeComplete = true

        updateAdBanner()
        updateWeatherAd()

        binding?.wakeyWakey!!.animate().alpha(0f).setDuration(50).start()
        findViewById<TextView>(R.id.textView).animate().alpha(0f).setDuration(300).start()
        findViewById<AlarmSunView>(R.id.sun).cancelAnimations()

        findViewById<View>(R.id.day_sky).animate().alpha(1f).setDuration(1500).start()
        findViewById<View>(R.id.stars).animate().alpha(0f).setDuration(400).start()
        findViewById<View>(R.id.stars_white).animate().alpha(0f).setDuration(400).start()

        // With weather on, a loaded forecast shows the weather view. Otherwise the current error
        // is tracked, and the message matching its WeatherError type is shown, with a generic text
        // for any other error or null.
        if (weatherEnabled) {
            if (viewModel.forecast.value != null) {
                findViewById<View>(R.id.view_weather).animate().alpha(1f).setDuration(1500).start()
            } else {
                val error = viewModel.errorFlow.value
                val weatherInvalidView = findViewById<TextView>(R.id.textView_weather_invalid)

                // Log error to analytics for debugging
                app.analytics.trackEvents(
                    WeatherForecastErrorEvent(error)
                )

                // Show user-friendly error message
                val errorMessage = when (error) {
                    is WeatherError.LocationUnavailable -> getString(R.string.weather_unavailable_no_location)
                    is WeatherError.LocationPermissionMissing -> getString(R.string.weather_unavailable_no_permission)
                    is WeatherError.InvalidApiKey -> getString(R.string.weather_unavailable_invalid_api_key)
                    is WeatherError.ForecastUnavailable -> getString(R.string.weather_unavailable_no_forecast)
                    else -> getString(R.string.weather_data_unavailable) // Generic fallback
                }
                weatherInvalidView.animate().alpha(1f).setDuration(1500).start()
                weatherInvalidView.text = errorMessage
            }
        }

        // The weather animator stops before the sun rises; revealMainContent releases it once the
        // rise has finished.
        weatherAnimator.stop()

        // The sun returns to translationY 0 with a slight overshoot, and the greeting is revealed
        // only when that animation ends.
        findViewById<View>(R.id.sun).animate().translationY(0f).setDuration(800)
            .setInterpolator(OvershootInterpolator(1.2f))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    revealMainContent()
                }
            }).start()

        findViewById<View>(R.id.smiling_sun).animate().alpha(1f).setDuration(700).start()
        findViewById<View>(R.id.blank_sun).animate().alpha(0f).setDuration(700).start()

        // Delay before the screen closes itself
        var delayMs: Long = TimeUnit.SECONDS.toMillis((snoozeMinutes * 60).toLong())
        if (!weatherEnabled) {
            delayMs = TimeUnit.SECONDS.toMillis(60)
        }

        findViewById<AlarmSunView>(R.id.sun).postDelayed(snoozeRunnable, delayMs)

        // Weather and holiday screens update the system UI after a second
        if (weatherEnabled || holidayMode) {
            findViewById<AlarmSunView>(R.id.sun).postDelayed(systemUiRunnable, TimeUnit.SECONDS.toMillis(1))
        }
    }

    /**
     * With weather off, the Dec 24 + 8 days window of the current year gives holiday mode from Dec
     * 25 to Dec 31, since both ends are exclusive; a January date is never after Dec 24 of its own
     * year. Holiday mode starts the snow.
     */
    private fun setupHolidayAndWeather() {
        // Holiday mode logic
        if (!weatherEnabled) {
            var now = LocalDate()
            val christmasFirst = LocalDate(now.year, 12, 24)
            val christmasLast = christmasFirst.plusDays(8)
            if (now.isAfter(christmasFirst) && now.isBefore(christmasLast)) {
                holidayMode = true
                // Christmas snow effect
                val snowState = SnowySkyState(binding!!.snowView)
                snowState.start()
            }
        }

        // Weather settings
        if (weatherEnabled) {
            // Loads the post-dismiss display minutes into snoozeMinutes. A dismiss that happens
            // before this loads uses the default value.
            app.preferences.fetchAsync(WeatherDismissPreference(), object : AsyncPreferenceStore.PreferenceCallback {
                override fun onPreferenceLoaded(preference: Preference<*>?) {
                    val updatedPref = preference as WeatherDismissPreference
                    snoozeMinutes = updatedPref.valueAsInt
                }
            })

            // The smile setting is loaded asynchronously, so the icons are refreshed once it
            // arrives.
            app.preferences.fetchAsync(WeatherSunSmileSetting(), object : AsyncPreferenceStore.PreferenceCallback {
                override fun onPreferenceLoaded(preference: Preference<*>?) {
                    val updatedPref = preference as WeatherSunSmileSetting
                    isSmiling = updatedPref.valueOrDefault() as Boolean
                    updateWeatherIcons()
                }
            })
        }
    }

    /**
     * Updates weather icon views from the current weather animator.
     */
    private fun updateWeatherIcons() {
        // Day icon - use smiling variant if enabled
        val weatherSunIcon = weatherAnimator.smilingSunIcon
        val dayIcon = if (isSmiling) {
            R.drawable.asset_alarm_sun_smiling
        } else {
            weatherSunIcon
        }
        findViewById<ImageView>(R.id.smiling_sun).setImageResource(dayIcon)

        findViewById<ImageView>(R.id.sunshine).setImageResource(weatherAnimator.sunShineIcon)
        findViewById<WeatherNightSky>(R.id.night_sky).setResource(weatherAnimator.overlayResId)
        findViewById<ImageView>(R.id.day_sky).setImageResource(weatherAnimator.skyGradient)
    }

    /**
     * Ends with the Snooze action unless the activity is already finishing or destroyed.
     */
    private fun runSnooze() {
        if (!isFinishing && !isDestroyed) {
            finishAfterDismiss(WakeyAction.ActionType.Snooze)
        }
    }

    /**
     * While a dismiss challenge is open, this re-posts itself every second instead of finishing;
     * afterwards it marks the animation done and finishes with Wakeup.
     */
    private fun runWakeup() {
        // The screen stays while a dismiss challenge is asked, and looks again a second later
        if (isChallengeOpen) {
            handler.postDelayed(wakeupRunnable, 1000)
            return
        }
        if (!isFinishing && !isDestroyed) {
            animationDone = true
            finishAfterDismiss(WakeyAction.ActionType.Wakeup)
        }
    }

    /**
     * Acts only when animationDone is true. Wakeup moves to PostDismiss, refreshes the ads, and
     * acknowledges achievements in lifecycleScope before finish(), so that step is cancelled if
     * the activity is destroyed first. Snooze and Skip finish at once.
     */
    private fun finishAfterDismiss(finishedBy: WakeyAction.ActionType) {
        Timber.d("WakeyAlarmActivity: onFinishStuff called with finishedBy=$finishedBy, isAnimationDone=$animationDone")
        val isAnimationDone = animationDone
        if (isAnimationDone) {
            when (finishedBy) {
                WakeyAction.ActionType.Wakeup -> {
                    Timber.d("WakeyAlarmActivity: Processing wakeup dismissal")
                    alarmPhase = AlarmPhase.PostDismiss
                    updateAdBanner()
                    updateWeatherAd()
                    lifecycleScope.launch {
                        Timber.d("WakeyAlarmActivity: Calling AcknowledgeAchievementsUseCase")
                        AcknowledgeAchievementsUseCase().acknowledge(this@WakeyAlarmActivity)
                        Timber.d("WakeyAlarmActivity: AcknowledgeAchievementsUseCase completed, calling finish()")
                        finish()
                        Timber.d("WakeyAlarmActivity: finish() called for wakeup dismissal")
                    }
                    return
                }
                WakeyAction.ActionType.Snooze -> {
                    Timber.d("WakeyAlarmActivity: Processing snooze, calling finish()")
                    finish()
                    Timber.d("WakeyAlarmActivity: finish() called for snooze")
                    return
                }
                WakeyAction.ActionType.Skip -> {
                    Timber.d("WakeyAlarmActivity: Processing skip, immediately calling finish()")
                    finish()
                    Timber.d("WakeyAlarmActivity: finish() called for skip")
                    return
                }
            }
        }
        Timber.d("WakeyAlarmActivity: onFinishStuff called but isAnimationDone=$isAnimationDone, not processing")
    }

    /**
     * Pops the instructions in with an overshoot, unless the activity is already finishing or
     * destroyed.
     */
    private fun showInstructions() {
        if (isFinishing || isDestroyed) return
        val tv = findViewById<TextView>(R.id.textView_instructions)
        tv?.animate()!!.alpha(1f).scaleX(1f).scaleY(1f).setDuration(1000).setInterpolator(OvershootInterpolator()).start()
    }

    /**
     * Called at the end of the sun's rise. It shows the greeting and sunshine, uses the holiday
     * text in holiday mode, and releases the weather animator that dismissAlarm stopped.
     */
    private fun revealMainContent() {
        binding?.goodMorning!!.animate().alpha(1f).setDuration(1000).start()
        // Change greeting text for holiday mode
        if (holidayMode) {
            binding?.niceDayText?.setText(R.string.happy_holidays)
        }
        findViewById<View>(R.id.sunshine).animate().alpha(1f).setDuration(1200).start()
        weatherAnimator.release()
    }

    /** The greeting line shown with the risen sun. */
    private fun setGreetingText(view: TextView) {
        view.setText(R.string.alarmScreen_goodMorning)
    }

    /**
     * Guards the delayed system UI update against an activity that is finishing or already
     * destroyed.
     */
    private fun applyImmersiveModeSafe() {
        if (isFinishing || isDestroyed) return
        applyImmersiveMode()
    }

    private fun applyImmersiveMode() {
        // Replaces all the decor flags; unlike onCreate, this set leaves out HIDE_NAVIGATION.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /**
     * Updates Compose-based ad banner with current alarm phase and dismiss state.
     */
    private fun updateAdBanner() {
        // Rebuilds the banner's content with the values of isAnimating and alarmPhase at the time
        // of this call.
        binding?.topAdBanner?.setContent {
            QualaVia {
                AlarmTopAdBanner(isAnimating, alarmPhase)
            }
        }
    }

    /**
     * Updates the Compose weather ad with current state.
     */
    private fun updateWeatherAd() {
        // For example, after a dismiss it renders darkTheme false with showAd true; after a
        // snooze, darkTheme true with showAd false.
        binding?.root?.findViewById<ComposeView>(R.id.weatherAdCompose)?.setContent {
            QualaVia {
                AlarmScreenWeatherAd(darkTheme = !isAnimating, showAd = wakeComplete)
            }
        }
    }

    /**
     * Asks the service again to play the alarm's ringtone; with no service attached, nothing
     * happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmSoundFailed(event: AlarmSoundFailedEvent) {
        Timber.d("Retrying Alarm Sound")
        alarmService?.playRingtone(alarmEntity)
    }
}
