/*
 * Runs a tutorial in which the user drags a moon toward a sun to dismiss or the other way to
 * snooze, and sky, cloud and sun animations follow each drag. onCreate reads the intent extras and
 * picks the moon view for the mode. It queues a delayed skip-button reveal and starts a Timer that
 * refreshes the moon every 4 s until a drag begins. The moon view reports drag, hover and release
 * events through three listener objects. When its return animation ends, the mode switches to
 * Dismiss and the moon view is rebuilt; a dismiss slide plays a day scene, then a sunset, then
 * finishTutorial. finishTutorial records the done flag, then either runs the consent flow and
 * opens the main screen, or shows a preloaded interstitial and closes.
 */
package com.quanobex.moonworshipper.ui.tutorial

import app.achievements.AchievementType
import app.achievements.Achievements
import app.ads2.AdWaterfall3
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.base.BaseBindingActivity
import app.binding.AlarmTutorialBinding
import app.alarm6.CloudAnimator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.button.MaterialButton
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.main.MainActivity
import com.quanobex.moonworshipper.ui.views.moon.AlarmMoonView as MoonView
import com.quanobex.moonworshipper.ui.views.moon.TutorialMoonView
import com.quanobex.moonworshipper.ui.views.sun.AlarmSunView
import app.premium.ConsentFormUseCase
import app.premium.ConsentManager
import contracts.TutorialAware
import contracts.TutorialHost
import app.analytics.events.FirstTutorialSkippedEvent
import app.analytics.events.TutorialBeginEvent
import app.analytics.events.TutorialCompleteEvent
import kotlinx.coroutines.launch
import logging.Logger
import pl.droidsonroids.gif.GifDrawable
import app.alarm.prefs.TutorialDonePreference
import app.screen.TutorialScreenKey
import app.userstate.IsTutorialCompleteItem
import app.util.DimensionUtils
import app.util.TabletCheck
import java.util.Timer
import java.util.TimerTask

class AlarmTutorialActivity : BaseBindingActivity<AlarmTutorialBinding>(), TutorialHost, TutorialAware {

    companion object {
        /**
         * Only the "firstLaunch" extra is set here, so initViews falls back to Snooze mode. The
         * fade override is applied right after startActivity so it covers this transition.
         */
        fun start(fromActivity: Activity, firstLaunch: Boolean) {
            Intent(fromActivity, AlarmTutorialActivity::class.java).apply {
                putExtra("firstLaunch", firstLaunch)
                fromActivity.startActivity(this)
            }
            fromActivity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_slow)
        }
    }

    /**
     * Filled in onCreate from the whoosh image view; if that cast fails, the error is logged and
     * this stays null.
     */
    private var gifDrawable: GifDrawable? = null
    private val emptyRunnable = Runnable {}
    private val placeholderRunnable = Runnable {}

    /**
     * Created in initViews. The dismiss slide and the sunset both dereference it with !!, so
     * initViews must run before any drag can finish.
     */
    private var cloudView: CloudAnimator? = null

    /**
     * The task and the timer are created together in startMoonRefreshTimer. stopMoonRefreshTimer
     * uses !! on both, so it relies on the start call in onCreate having run.
     */
    private var moonRefreshTask: TimerTask? = null

    private var moonRefreshTimer: Timer? = null

    /**
     * Checked by the refresh task before each moon refresh. onDragStart sets it to true and
     * nothing in this class sets it back, so refreshes stop once the user starts dragging.
     */
    private var moonBusy: Boolean = false

    /**
     * Reset in every onStart, so the durations sent to analytics count from the most recent start,
     * not from onCreate.
     */
    private var startTimeMillis: Long = 0
    /**
     * True while the moon hovers over the dismiss zone. onHoverDefault uses it to retract the sun
     * that onHoverDismiss made peek.
     */
    private var releasing: Boolean = false
    private var dismissed: Boolean = false

    /**
     * Assigned in initViews before setupMoonView reads it. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mode: TutorialMoonView.TutorialMode

    /**
     * Read from the extras in initViews. It decides whether onStart preloads an interstitial and
     * which exit path finishTutorial takes.
     */
    private var firstLaunch: Boolean = false

    /**
     * The moon currently on screen. Listener code dereferences it with !!, so those callbacks
     * assume setupMoonView has already run.
     */
    private var moonView: TutorialMoonView? = null

    override fun inflateBinding(inflater: LayoutInflater): AlarmTutorialBinding =
            AlarmTutorialBinding.inflate(inflater)

    /**
     * Kept in a val so that handler.removeCallbacks receives the same instance that was posted; a
     * fresh lambda at each call site could not be removed.
     */
    val skipButtonAction: () -> Unit = { showSkipButtonAction() }

    /**
     * Checked when the queued reveal runs. Drag and hover set it to false, and onHoverDefault sets
     * it back to true before queuing the reveal again.
     */
    private var skipButtonEnabled = true

    /**
     * Stored as a single instance for the same reason as skipButtonAction: hideSkipButton must be
     * able to remove it from the handler.
     */
    private val revealRunnable = Runnable { updateInstructionText() }

    /**
     * gestureHelper is built around this same instance, which onCreate asks to load the consent
     * form on first launch.
     */
    private val gestureState = ConsentManager()
    private val gestureHelper = ConsentFormUseCase(gestureState)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is set before super.onCreate so that phones open this screen in portrait
        // from the start.
        if (!TabletCheck.isTablet(this))
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        super.onCreate(savedInstanceState)
        // initViews has not run yet at this point, so firstLaunch is still false and the extra is
        // read directly.
        app.analytics.trackEvents(TutorialBeginEvent(intent.extras?.getBoolean("firstLaunch", false) == true))
        initViews()
        if (intent.extras?.getBoolean("firstLaunch", false) == true) {
            gestureState.loadConsentForm(this)
        }
        try {
            // Throws if the binding is null or the image's drawable is not a GifDrawable; either
            // case is caught and only logged.
            gifDrawable = binding?.whooshGif!!.drawable as GifDrawable
        } catch (e: Exception) {
            Logger.error(e, "Error in alarm tutorial activity")
        }

        startMoonRefreshTimer()
        Logger.debug("Posting Skip Button Runnable")
        skipButtonEnabled = true
        // The skip button fades in after 2000 ms, unless a drag or hover removes this post first.
        handler.postDelayed(skipButtonAction, 2000)
        // A back press is handled the same way as tapping skip.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishTutorial(true)
            }
        })
    }

    /**
     * Cancelling the Timer stops its background thread, so it no longer posts refreshes to views
     * that are being destroyed.
     */
    override fun onDestroy() {

        stopMoonRefreshTimer()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        app.analytics.trackScreen(TutorialScreenKey())
        startTimeMillis = System.currentTimeMillis()

        // Preloads the ad under the key "TutorialComplete", which showTutorialCompleteAd later
        // takes. The first-launch path uses the consent flow instead.
        if (!firstLaunch) {
            AdWaterfall3.loadInterstitial(this, "TutorialComplete")
        }
    }

    override fun onAppResumed() {
        super.onAppResumed()
    }


    /**
     * Called from initViews, and again from onReturnAnimationEnd after the mode has changed to
     * Dismiss, so the second call swaps to the other moon.
     */
    fun setupMoonView() {

        val currentView = getViewForMode()
        moonView = currentView
        // Hidden while its mode and listeners are set. Dismiss starts the animation before showing
        // it; Snooze shows it first, then starts the animation and the sun.
        currentView!!.visibility = View.GONE
        configureView(currentView)

        if (mode == TutorialMoonView.TutorialMode.Dismiss) {
            // The argument is false here, because mode is Dismiss in this branch.
            currentView.show(mode == TutorialMoonView.TutorialMode.Snooze)
            currentView.visibility = View.VISIBLE
        } else if (mode == TutorialMoonView.TutorialMode.Snooze) {
            currentView.visibility = View.VISIBLE
            currentView.show(mode == TutorialMoonView.TutorialMode.Snooze)
            setupSunAnimation()
            // The meteorite stars start fading after 1 s and take 8 s to vanish, so the sky
            // brightens during the snooze step.
            binding?.starsMeteorite!!.animate().alpha(0f).setStartDelay(1000).setDuration(8000).start()
        }
    }

    /**
     * The same three listener objects are shared by both moon views, so both report to this
     * activity in the same way.
     */
    private fun configureView(view: TutorialMoonView) {
        view.mode = mode
        view.hoverListener = hoverListener
        view.releaseListener = releaseListener
        view.animationListener = animationListener
    }

    /**
     * Besides returning the view, this has side effects. It queues the instruction reveal (400 ms
     * for Dismiss, 1000 ms for Snooze) and hides the other moon.
     */
    private fun getViewForMode(): TutorialMoonView? {
        return when (mode) {
            TutorialMoonView.TutorialMode.Dismiss -> {
                handler.postDelayed(revealRunnable, 400)
                binding?.snoozeMoon?.visibility = View.GONE
                binding?.dismissMoon
            }
            TutorialMoonView.TutorialMode.Snooze -> {
                // Waits for the first layout pass so that the fade starts on a measured view. The
                // listener then removes itself, so the 5 s fade runs only once.
                findViewById<View>(R.id.dark_sky).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        findViewById<View>(R.id.dark_sky).animate()
                                .alpha(0f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(5000)
                                .start()
                        findViewById<View>(R.id.dark_sky).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                handler.postDelayed(revealRunnable, 1000)
                binding?.dismissMoon?.visibility = View.GONE
                binding?.snoozeMoon
            }
        }
    }

    private val animationListener = object : MoonView.AnimationListener {
        // A finished return retracts the sun and moves the tutorial on to the Dismiss step by
        // rebuilding the moon view.
        override fun onReturnAnimationEnd() {
            val sun = findViewById<AlarmSunView>(R.id.sun)
            sun.retract()
            dismissed = true
            mode = TutorialMoonView.TutorialMode.Dismiss
            setupMoonView()
        }
        // The first touch cancels the pending skip reveal and fades out the button, and it also
        // stops the periodic refresh through moonBusy.
        override fun onDragStart() {
            moonBusy = true
            Logger.debug("Removing Skip Button Runnable")
            skipButtonEnabled = false
            handler.removeCallbacks(skipButtonAction)
            binding?.skipTutorialButton?.let { skipButton ->
                skipButton.animate().alpha(0f).setDuration(200).start()
            }
        }
        override fun onReleaseAnimationEnd() {
            val sun = findViewById<AlarmSunView>(R.id.sun)
            sun.cancelAnimations()
            sun.retract()
        }
        // Sets where the moon should stop relative to the sun, using twice the same blank fraction
        // that getRestingY uses. Example: sun.y 1000, moon height 300, scaleX 1.0 and sun height
        // 600 give 1000 − 300 + 600 × 0.1416666667 × 2 = 1000 − 300 + 170 = 870.
        override fun getTargetY(): Float {
            val sun = findViewById<View>(R.id.sun)
            return (sun.y - moonView!!.height * moonView!!.scaleX + sun.height * 0.1416666667 * 2.0).toFloat()
        }
    }

    private val hoverListener = object : MoonView.HoverListener {
        // Returning to neutral re-queues the skip reveal (1000 ms) and the instruction text (500
        // ms), which the hover handlers had cancelled.
        override fun onHoverDefault() {
            skipButtonEnabled = true
            handler.postDelayed(skipButtonAction, 1000)
            handler.postDelayed(revealRunnable, 500)

            if (releasing) {
                releasing = false
                findViewById<AlarmSunView>(R.id.sun).retract()
            }

            binding?.hoverDetails!!.animate().alpha(0f).translationY(0f).setInterpolator(AnticipateInterpolator()).setDuration(400).start()
        }
        // The release hint drops below the moon by half the moon's height, and the sun peeks in to
        // preview the dismiss.
        override fun onHoverDismiss() {
            releasing = true
            hideSkipButton()
            binding?.hoverDetails?.let { hoverDetails ->
                hoverDetails.setText(R.string.tutorialScreen_releaseToDismiss)
                hoverDetails.animate().alpha(1f).translationY((moonView!!.height / 2).toFloat()).setInterpolator(OvershootInterpolator()).setDuration(500).start()
            }
            findViewById<AlarmSunView>(R.id.sun).peek()
        }
        override fun onHoverSnooze() {
            hideSkipButton()
            binding?.hoverDetails?.let { hoverDetails ->
                hoverDetails.setText(R.string.tutorialScreen_releaseToSnooze)
                // Integer division gives the offset. For example, a height of 301 gives −150,
                // which places the snooze hint above the moon.
                hoverDetails.animate().alpha(1f).translationY((moonView!!.height * -1 / 2).toFloat()).setInterpolator(OvershootInterpolator()).setDuration(500).start()
            }
        }
    }

    private val releaseListener = object : MoonView.ReleaseListener {
        // Turns night into day: the sky and sunshine fade in, the stars fade out, clouds appear
        // and the sun rises. After 2 s the sunset begins.
        override fun onDismissSlide() {
            moonView!!.stopGifs()
            binding?.hoverDetails!!
                    .animate()
                    .alpha(0f)
                    .setDuration(300)
                    .start()
            findViewById<AlarmSunView>(R.id.sun).cancelAnimations()
            findViewById<View>(R.id.day_sky).animate()
                    .alpha(1f)
                    .setDuration(1500)
                    .start()
            findViewById<View>(R.id.stars).animate()
                    .alpha(0f)
                    .setDuration(400)
                    .start()
            findViewById<View>(R.id.stars_white).animate()
                    .alpha(0f)
                    .setDuration(400)
                    .start()

            cloudView!!.fadeInClouds(0.5f)

            findViewById<View>(R.id.sunshine).animate().alpha(1f).setDuration(1200).start()
            findViewById<AlarmSunView>(R.id.sun)
                    .animate()
                    .translationY(0f)
                    .setDuration(800)
                    .setInterpolator(OvershootInterpolator(1.2f))
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }
                    })
                    .start()
            findViewById<View>(R.id.smiling_sun).animate()
                    .alpha(1f)
                    .setDuration(700)
                    .start()
            findViewById<View>(R.id.blank_sun).animate()
                    .alpha(0f)
                    .setDuration(700)
                    .start()

            // Posted on the sun view's own queue rather than on the activity handler, so it runs
            // 2000 ms after the slide starts.
            findViewById<AlarmSunView>(R.id.sun).postDelayed({ markDismissedAndStartSunset(this@AlarmTutorialActivity) }, 2000)
        }
        // The completion text becomes fully visible after 600 + 400 = 1000 ms and starts shrinking
        // away at 1500 ms, so it stays fully shown for about half a second.
        override fun onReleased() {
            binding?.root?.findViewById<TextView>(R.id.textView_instructions)?.let { textInstructions ->
                textInstructions.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                textInstructions.text = getString(R.string.tutorialScreen_tutorialStepComplete)
                textInstructions.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(600).setDuration(400).start()
                handler.postDelayed({ hideTextAnimated(textInstructions) }, 1500)
            }
            binding?.hoverDetails!!.animate().alpha(0f).setDuration(300).start()
        }
        private fun markDismissedAndStartSunset(activity: AlarmTutorialActivity) {
            activity.dismissed = true
            activity.animateSunset()
        }
        private fun hideTextAnimated(view: TextView) {
            view.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(400).start()
        }
    }

    /**
     * Reads moonView when it runs on the UI thread, not when it is scheduled, so a moon swapped in
     * by setupMoonView in between is the one that gets refreshed.
     */
    private class MoonRefreshRunnable(private val tutorial: AlarmTutorialActivity) : Runnable {
        override fun run() {
            tutorial.moonView?.refresh()
        }
    }

    private fun navigateToMain() {
        // The extra tells the main screen that the first tutorial has finished.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("extra_first_tutorial_complete", true)
        }
        startActivity(intent)
        // API 34 and above use overrideActivityTransition; older versions fall back to
        // overridePendingTransition with the same fade animations.
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, com.quanobex.moonworshipper.R.anim.fade_in_slow, com.quanobex.moonworshipper.R.anim.fade_out_slow, getColor(com.quanobex.moonworshipper.R.color.transparent))
        } else {
            overridePendingTransition(com.quanobex.moonworshipper.R.anim.fade_in_slow, com.quanobex.moonworshipper.R.anim.fade_out_slow)
        }
        finish()
    }

    /**
     * Used on the non-first-launch path, so this screen closes and returns to whatever started it,
     * with a slow fade.
     */
    private fun finishWithFadeTransition() {
        if (android.os.Build.VERSION.SDK_INT >= 34) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, com.quanobex.moonworshipper.R.anim.fade_in_slow, com.quanobex.moonworshipper.R.anim.fade_out_slow, getColor(com.quanobex.moonworshipper.R.color.transparent))
        } else {
            overridePendingTransition(com.quanobex.moonworshipper.R.anim.fade_in_slow, com.quanobex.moonworshipper.R.anim.fade_out_slow)
        }
        finish()
    }

    /**
     * With fadeDuration 800, the day sky and the sun fade over 400 ms while the stars fade in over
     * 800 ms. The sun also grows to 3× as it vanishes. Completion is logged once the full 800 ms
     * has passed.
     */
    private fun animateSunset() {
        val alarmSunView = findViewById<AlarmSunView>(R.id.sun)
        alarmSunView.cancelAnimations()
        findViewById<View>(R.id.sunshine).animate().alpha(0f).setDuration(100).start()

        cloudView!!.fadeOutClouds()

        val fadeDuration = 800L

        findViewById<View>(R.id.stars).animate().alpha(1f).setInterpolator(AccelerateInterpolator()).setDuration(fadeDuration).start()
        findViewById<View>(R.id.stars_white).animate().alpha(1f).setInterpolator(AccelerateInterpolator()).setDuration(fadeDuration).start()
        findViewById<View>(R.id.day_sky).animate()
                .alpha(0f)
                .setInterpolator(AccelerateInterpolator(2f))
                .setDuration(fadeDuration / 2)
                .start()
        findViewById<View>(R.id.sun).animate()
                .setStartDelay(0)
                .alpha(0f)
                .scaleX(3f)
                .scaleY(3f)
                .setDuration(fadeDuration / 2)
                .setInterpolator(AccelerateInterpolator(2f))
                .start()
        handler.postDelayed({ logSkipAndComplete() }, fadeDuration)
    }

    private fun setupSunAnimation() {
        findViewById<AlarmSunView>(R.id.sun).setup(true, object : AlarmSunView.PositionProvider {
            override fun getScreenHeight(): Float {
                val backgroundView = findViewById<View>(android.R.id.content)
                val backgroundHeight = backgroundView.height
                if (backgroundHeight == 0) Logger.error(RuntimeException("mBackgroundView height=0"), "Invalid background view height")

                return backgroundHeight.toFloat()
            }
            // Example: content height 2000, sun height 600 and an 8 dp margin of 24 px give 1000 +
            // 300 − (85 + 24) = 1191. Zero heights are only logged, and a value is still returned.
            override fun getRestingY(): Int {
                val halfScreenHeight = getScreenHeight() / 2.0
                val sunHeight = findViewById<AlarmSunView>(R.id.sun).height.toDouble()
                val halfSunHeight = sunHeight / 2
                // part of the sun image that is blank, plus a small margin
                val sunOffset = sunHeight * 0.1416666667 + DimensionUtils.dpToPx(8, applicationContext).toInt()

                if (halfScreenHeight == 0.0) {
                    Logger.error(RuntimeException("halfScreenHeight=0"), "Invalid screen height")
                }
                if (halfSunHeight == 0.0) {
                    Logger.error(RuntimeException("halfSunHeight=0"), "Invalid sun height")
                }

                return (halfScreenHeight + halfSunHeight - sunOffset).toInt()
            }
        })
    }

    /**
     * The task runs on the Timer's own thread, first after 700 ms and then every 4000 ms. It posts
     * through the moon view to reach the UI thread and does nothing while moonView is null.
     */
    private fun startMoonRefreshTimer() {
        moonRefreshTask = object : TimerTask() {
            override fun run() {
                if (!moonBusy) moonView?.post(MoonRefreshRunnable(this@AlarmTutorialActivity))
            }
        }
        val timer = Timer()
        moonRefreshTimer = timer
        timer.schedule(moonRefreshTask, 700, 4000)
    }

    private fun stopMoonRefreshTimer() {
        moonRefreshTask!!.cancel()
        moonRefreshTimer!!.cancel()
    }

    /**
     * The sun and the smiling sun start fully transparent. The dismiss slide later fades the
     * smiling sun in while the blank sun fades out.
     */
    private fun initViews() {
        findViewById<View>(R.id.smiling_sun).alpha = 0f
        findViewById<View>(R.id.sun).alpha = 0f

        cloudView = CloudAnimator(
                findViewById<ImageView>(R.id.partly_cloud_top),
                findViewById<ImageView>(R.id.partly_cloud_middle),
                findViewById<ImageView>(R.id.partly_cloud_bottom),
                findViewById<ImageView>(R.id.very_cloud_top),
                findViewById<ImageView>(R.id.big_cloud_right),
                findViewById<ImageView>(R.id.big_cloud_left)
        )

        // Snooze is the default when there are no extras at all, as well as when the "mode" key is
        // absent.
        mode = TutorialMoonView.TutorialMode.Snooze
        intent.extras?.run {
            // The "mode" extra must hold a serialized TutorialMoonView.TutorialMode; any other type makes
            // this cast throw.
            mode = if (containsKey("mode")) {
                getSerializable("mode") as TutorialMoonView.TutorialMode
            } else {
                TutorialMoonView.TutorialMode.Snooze
            }
            firstLaunch = getBoolean("firstLaunch")
        }

        setupMoonView()

        // The button is laid out as visible but at zero alpha, so showSkipButtonAction only has to
        // animate the alpha up.
        binding?.skipTutorialButton?.let { skipTutorialButton ->
            skipTutorialButton.visibility = View.VISIBLE
            skipTutorialButton.alpha = 0f
            skipTutorialButton.setOnClickListener { hideSkipButtonAndFinish(skipTutorialButton, it) }
        }
    }

    private fun hideSkipButtonAndFinish(skipTutorialButton: MaterialButton, v: View?) {
        skipTutorialButton.animate().alpha(0f).setDuration(200).start()
        finishTutorial(true)
    }

    /**
     * Runs from the handler. The flag covers the case where a drag or hover began after this was
     * posted but before it ran.
     */
    private fun showSkipButtonAction() {
        Logger.debug("Running Skip Button Runnable")
        if (skipButtonEnabled) {
            binding?.skipTutorialButton?.let { skipTutorialButton ->
                skipTutorialButton.visibility = View.VISIBLE
                skipTutorialButton.animate().alpha(1f).setDuration(1000).start()
            }
        }
    }

    /**
     * The instructions string must split on "\n" into exactly two parts: the first is used for
     * Dismiss and the second for Snooze. Any other count leaves the text unchanged. The arrow goes
     * above the text for Dismiss and below it for Snooze.
     */
    private fun updateInstructionText() {
        val instr = getString(R.string.tutorialScreen_instructions).split("\n")
        if (instr.size == 2) {
            binding?.root?.findViewById<TextView>(R.id.textView_instructions)?.let { instructions ->
                instructions.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setInterpolator(OvershootInterpolator())
                        .setDuration(400)
                        .start()

                when (mode) {
                    TutorialMoonView.TutorialMode.Dismiss -> {
                        instructions.setText(instr[0])
                        instructions.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_keyboard_arrow_up_black_24dp, 0, 0)
                    }
                    TutorialMoonView.TutorialMode.Snooze -> {
                        instructions.setText(instr[1])
                        instructions.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.ic_keyboard_arrow_down_black_24dp)
                    }
                }
            }
        }
    }

    /**
     * Cancels both pending posts, the skip reveal and the instruction reveal, so neither pops back
     * in during a hover. The instruction view is dereferenced with !!.
     */
    private fun hideSkipButton() {
        Logger.debug("Removing Skip Button Runnable")
        skipButtonEnabled = false
        handler.removeCallbacks(skipButtonAction)
        binding?.skipTutorialButton?.let { skipButton ->
            skipButton.animate().alpha(0f).setDuration(200).start()
        }
        handler.removeCallbacks(revealRunnable)
        val instructions = binding?.root?.findViewById<TextView>(R.id.textView_instructions)
        instructions!!.animate()
                .alpha(0f)
                .scaleX(0.7f)
                .scaleY(0.7f)
                .setInterpolator(AnticipateInterpolator())
                .setStartDelay(0)
                .setDuration(150)
                .start()
    }

    private fun finishTutorial(isTutorialSkipped: Boolean) {
        // Mark the tutorial as done, whether completed or skipped
        app.preferences.saveAll(TutorialDonePreference(true))
        
        // The achievement is awarded only when the user finished the steps, not when they skipped.
        if (!isTutorialSkipped) {
            markTutorialSeen()
        }
        
        // A first launch goes through consent to the main screen. Every other launch shows the
        // preloaded ad and then closes this screen.
        if (firstLaunch) {
            if (isTutorialSkipped) {
                app.analytics.trackEvents(FirstTutorialSkippedEvent(System.currentTimeMillis() - startTimeMillis))
            }
            showAdThenNavigate()
        } else {
            showTutorialCompleteAd()
        }
    }

    private fun showAdThenNavigate() {
        // Both callbacks navigate to the main screen, so the result of the consent flow does not
        // change where the user goes.
        gestureHelper.prepareConsentForm(this, { navigateToMain() }, { navigateToMain() })
    }

    private fun showTutorialCompleteAd() {
        // Takes the ad preloaded in onStart under the same key. Whether the ad is dismissed, fails
        // to show or is absent, the screen always ends with the fade finish.
        val interstitialAd = AdWaterfall3.takeInterstitial("TutorialComplete")
        if (interstitialAd != null) {
            interstitialAd.fullScreenContentCallback = object :
                    FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Logger.debug("TutorialComplete ad was dismissed")
                    finishWithFadeTransition()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    Logger.debug("TutorialComplete ad failed to show: ${error.message}")
                    finishWithFadeTransition()
                }
            }
            interstitialAd.show(this)
        } else {
            finishWithFadeTransition()
        }
    }

    /**
     * Reached only from the sunset, so it sends the completion event with the elapsed time and
     * then finishes as a completed run, not a skipped one.
     */
    private fun logSkipAndComplete() {
        app.analytics.trackEvents(
                TutorialCompleteEvent(firstLaunch, System.currentTimeMillis() - startTimeMillis),
                IsTutorialCompleteItem()
        )
        finishTutorial(false)
    }

    private fun markTutorialSeen() {
        // Runs in lifecycleScope and adds MorningVoyager only when no earlier award exists, so
        // finishing the tutorial again does not add a duplicate.
        lifecycleScope.launch {
            val repo = app.lazyUserAchievementRepository
            val existing = repo.getLatestAchievement(AchievementType.MorningVoyager)
            if (existing == null) {
                app.addAchievementUseCase.addAchievement(Achievements.morningVoyager)
            }
        }
    }
}
