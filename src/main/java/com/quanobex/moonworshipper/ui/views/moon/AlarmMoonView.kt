/*
 * Implements a moon that the user drags up or down and whose release point picks the alarm
 * outcome. onTouch routes each gesture in order: onTouchDown records the resting y and the finger
 * offset, onTouchMove moves the view and sorts it into a lower, middle or upper zone around startY
 * ± moonThresholdY, and onTouchUp chooses releaseMoon, slideAway or a spring back. Results leave
 * through the listener interfaces and the abstract hooks onSnoozeStarted and onDismissConfirmed.
 * startY, touchActive, hoverState and currentState are shared by these steps, so a touch-down must
 * come before the moves and the release. Nothing responds to touch until show or
 * setTouchEnabled(true) attaches the listener.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.utils.VibrationUtil
import com.quanobex.moonworshipper.ui.image.assets.BitmapAsset
import com.quanobex.moonworshipper.ui.main.events.PuzzleSolvedEvent

import org.greenrobot.eventbus.EventBus

/**
 * The draggable moon: released past the threshold below, it is carried onto the sun (dismiss);
 * released past it above, it slides away (snooze).
 */

abstract class AlarmMoonView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    // When true, a release in the lower zone springs back instead of calling releaseMoon. It also
    // limits movement in moveWithFinger and shortens the spring back during a tap challenge.
    var dismissDisabled: Boolean = false
    private var viewCache: HashMap<Int, View>? = null
    // Set at touch-down and read by animateBackToRest to time the release animation.
    private var touchDownTime: Long = 0
    // The view's y at touch-down. Zone limits and every return animation are measured from it.
    private var startY: Float = 0.toFloat()
    // The offset between the view's y and the finger's raw y, so the view keeps the same grip on
    // the finger as it moves.
    protected var touchDownY: Float = 0.toFloat()
    private var touchFeedbackAnimator: ViewPropertyAnimator? = null
    // Set on the first move and never cleared in this class, so onDragStart fires at most once for
    // the life of the view.
    private var startNotified: Boolean = false

    // Defaults to 0. At 0 there is no middle zone, and any y at or below startY counts as the
    // lower zone.
    open val moonThresholdY: Int = 0
    private var touchActive: Boolean = false
    // Blocks a drag that starts from a MOVE event until show allows it. A normal touch-down is not
    // gated by this flag.
    private var readyToDrag: Boolean = false
    var hoverListener: HoverListener? = null
    var releaseListener: ReleaseListener? = null
    var animationListener: AnimationListener? = null
    var tapChallengeEnabled: Boolean = false
    // This flag and overshootDone are only ever set, never cleared. The view's single
    // ViewPropertyAnimator keeps its listener for later animate() calls, so without them the
    // release callbacks could run again when those later animations end.
    private var returnDone: Boolean = false
    private var overshootDone: Boolean = false
    var settingsListener: SettingsListener? = null

    // Reads moonTouchUpAnimationDuration when it runs, so the caller must set that field before
    // posting. Ends by resetting the state and pulsing the moon to 1.1 scale.
    val moonTouchUpAnimationRunnable: Runnable = Runnable {
        animate().y(startY).setInterpolator(OvershootInterpolator(3f)).setDuration(moonTouchUpAnimationDuration).start()
        currentState = MoonState.Default
        pulse()
    }
    var moonTouchUpAnimationDuration: Long = 150

    // The ripple that playFeedbackRipple resets and animates on each touch.
    private val touchFeedbackView: View

    enum class MoonState {
        Default,
        Snooze,
        Dismiss
    }

    // The state exposed to subclasses. Unlike hoverState, it only becomes Dismiss after a move
    // jumps straight from the lower zone to the upper one.
    protected var currentState: MoonState = MoonState.Default

    init {

        // The layout must be inflated before the feedback view and the moon images can be found.
        View.inflate(getContext(), R.layout.view_moon, this)

        touchFeedbackView = this@AlarmMoonView.findViewById<View>(R.id.touch_feedback)

        (findCachedView(R.id.moon_shine) as ImageView).setImageResource(BitmapAsset.MoonShine.resourceId)
        (findCachedView(R.id.moon_base) as ImageView).setImageResource(BitmapAsset.MoonBase.resourceId)


        currentState = MoonState.Default

    }

    // The zone the previous move ended in. Comparing against it fires hover callbacks and
    // vibration only when the zone changes.
    private var hoverState = MoonState.Default

    private fun vibrate() {
        if (settingsListener?.isVibrationEnabled() ?: false) {
            VibrationUtil.vibrate(context, 15)
        }
    }

    // In a tap challenge with dismiss disabled, the return runs at once in 25 ms. Otherwise it
    // waits 200 ms and then runs in 300 ms. enlarge cancels the pending runnable if a new touch
    // arrives first.
    private fun scheduleTouchUp() {
        if (dismissDisabled && tapChallengeEnabled) {
            moonTouchUpAnimationDuration = 25
            handler.post(moonTouchUpAnimationRunnable)
        } else {
            moonTouchUpAnimationDuration = 300
            handler.postDelayed(moonTouchUpAnimationRunnable, 200)
        }
    }

    // Example with startY 500 and threshold 100: a release at y 620 releases the moon, y 380
    // slides it away, and y 520 springs back. A lower release with dismissDisabled falls through
    // to the spring back.
    private fun onTouchUp(v: View) {
        touchActive = false

        if (v.y >= startY + moonThresholdY && !dismissDisabled) {
            releaseMoon(false)
        } else if (v.y < startY - moonThresholdY) {
            slideAway()
        } else {
            scheduleTouchUp()
        }
    }

    var snoozeDisabled: Boolean = false
    // Example: the view is at y 500 and the finger at rawY 800, so touchDownY is -300. A finger at
    // 850 later places the view at 550.
    private fun onTouchDown(v: View, event: MotionEvent) {
        touchActive = true
        startY = v.y
        touchDownTime = System.currentTimeMillis()
        touchDownY = v.y - event.rawY
        enlarge()
    }

    // translation is the gap between where the finger wants the view and where it is now. Each
    // path applies the move with zero duration.
    open fun moveWithFinger(event: MotionEvent) {
        var translation = touchDownY + event.rawY - y

        // With dismissDisabled, an upward step is dropped once translationY is already negative.
        // The snoozeDisabled block does the same for downward steps once translationY is positive.
        if (dismissDisabled) {
            if (translation < 0 && this.translationY < 0) {
                translation = 0f
            }

            if (translation != 0f) {
                animate().y(touchDownY + event.rawY).setInterpolator(null).setListener(null).setDuration(0).start()
            }
        }

        if (snoozeDisabled) {
            if (translation > 0 && this.translationY > 0) {
                translation = 0f
            }

            if (translation != 0f) {
                animate().y(touchDownY + event.rawY).setInterpolator(null).setListener(null).setDuration(0).start()
            }
        }

        // With neither flag set, the view follows the finger with no limits.
        if (!snoozeDisabled && !dismissDisabled) {
            animate().y(touchDownY + event.rawY).setDuration(0).start()
        }

    }

    private fun onTouchMove(event: MotionEvent, v: View): Boolean {

        moveWithFinger(event)


        if (!startNotified) {
            animationListener?.onDragStart()
            startNotified = true
        }

        // Example with startY 500 and threshold 100: y 650 is the lower zone, and y 750 is pulled
        // back to 700. y 380 is the upper zone, and y 250 is pulled back to 300.
        if (v.y >= startY + moonThresholdY) {
            if (v.y >= startY + moonThresholdY * 2) {
                animate().y(startY + moonThresholdY * 2).setDuration(0).start()
            }
            if (hoverState != MoonState.Snooze) {
                // This zone's release carries the moon onto the sun: the dismiss hover.
                hoverListener?.onHoverDismiss()
                currentState = MoonState.Snooze
                onSnoozeStarted()
                vibrate()
            }
            hoverState = MoonState.Snooze
        } else if (v.y < startY - moonThresholdY) {
            if (v.y < startY - moonThresholdY * 2) {
                animate().y(startY - moonThresholdY * 2).setDuration(0).start()
            }
            if (hoverState != MoonState.Dismiss) {
                hoverListener?.onHoverSnooze()
                vibrate()
            }
            // A move that skips the middle zone, going from lower straight to upper, is the only
            // path that sets currentState to Dismiss.
            if (hoverState == MoonState.Snooze) {
                currentState = MoonState.Dismiss
            }
            hoverState = MoonState.Dismiss
        } else {
            if (hoverState != MoonState.Default) {
                hoverListener?.onHoverDefault()
            }
            // Leaving the lower zone for the middle one calls onDismissConfirmed(false) right
            // away, with no release.
            if (hoverState == MoonState.Snooze) {
                onDismissConfirmed(false)
            }
            currentState = MoonState.Default
            hoverState = MoonState.Default
        }

        return false
    }

    abstract fun onSnoozeStarted()

    private fun animateBackToRest(fromPuzzle: Boolean) {

        // When releaseMoon is called with no prior touch, the current y becomes the return point.
        if (startY == 0f) {
            startY = y
        }

        // Throws if no animationListener is set.
        val targetY_ = animationListener!!.getTargetY()

        // The ratio is 1 whenever targetY differs from y, so the duration equals the time since
        // touch-down, capped at 600 ms. Example: held for 350 ms gives 350 ms; held for 2 s gives
        // 600 ms.
        val duration1 = Math.abs((System.currentTimeMillis() - touchDownTime) * (targetY_ - y) / (targetY_ - y))

        animate().alpha(1f).y(targetY_).setInterpolator(AccelerateInterpolator()).setDuration(Math.min(duration1.toLong(), 600)).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                if (overshootDone) {
                    return
                }

                overshootDone = true

                animationListener?.onReleaseAnimationEnd()

                // overshoot back to the resting position
                animate().y(startY).setStartDelay(40).setInterpolator(OvershootInterpolator()).setDuration(600).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        if (returnDone) {
                            return
                        }

                        returnDone = true
                        onDismissConfirmed(fromPuzzle)

                        // currentState returns to Default only one second after the return
                        // animation has finished.
                        postDelayed({
                            animationListener?.onReturnAnimationEnd()
                            currentState = MoonState.Default
                        }, 1000)

                    }
                }).start()

            }
        }).start()
    }

    // Cancels any running ripple so that restarts begin at 0.6 alpha and 0.3 scale. The ripple
    // grows and fades after a 150 ms delay, over 800 ms for a touch and 1200 ms otherwise.
    private fun playFeedbackRipple(click: Boolean) {
        if (touchFeedbackAnimator != null) {
            touchFeedbackAnimator?.cancel()
            touchFeedbackAnimator = null
        }
        touchFeedbackView.alpha = 0.6f
        touchFeedbackView.scaleX = 0.3f
        touchFeedbackView.scaleY = 0.3f
        var duration: Long = 1200
        if (click) {
            duration = 800
        }
        touchFeedbackAnimator = touchFeedbackView.animate().scaleX(1f).scaleY(1f).setStartDelay(150).alpha(0f).setDuration(duration).setInterpolator(DecelerateInterpolator()).apply { start() }
    }

    // Disabling the view stops Android from delivering it touch events. The target y of minus
    // twice the height, for example -600 for a 300 px view, lies above the top edge.
    fun slideAway() {
        isEnabled = false
        releaseListener?.onDismissSlide()
        animate().y((height * -2).toFloat()).alpha(0f).setInterpolator(AccelerateInterpolator()).setDuration(500).start()
    }

    // Creates the map on first use. An id that is not found is stored as null, so findViewById
    // runs again on every later call for it.
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View>()
        }
        var result: View? = viewCache!!.get(i)
        if (result != null) {
            return result
        } else {
            result = findViewById(i)
            viewCache!!.put(i, result)
            return result
        }
    }

    // Plays the slow ripple only while no finger is down.
    fun resetTouchFeedback() {
        if (!touchActive) {
            playFeedbackRipple(false)
        }
    }

    // With animate set, hands the view to MoonAnimations.launch with 400 ms and allows
    // MOVE-started drags only after one second.
    open fun show(animate: Boolean) {

        setOnTouchListener(this)

        if (animate) {
            MoonAnimations.launch(this, 400L)
            postDelayed({ this.readyToDrag = true }, 1000L)

        } else {
            readyToDrag = true
        }
    }

    // Hook for subclasses; does nothing by default.
    open fun refresh() {}

    // Subclasses holding GIF faces free them here; the base view has none.
    open fun stopGifs() {}

    interface AnimationListener {
        fun onDragStart()

        fun onReleaseAnimationEnd()

        fun onReturnAnimationEnd()

        fun getTargetY(): Float
    }

    interface ReleaseListener {
        fun onReleased()
        fun onDismissSlide()
    }


    interface HoverListener {
        fun onHoverDefault()
        fun onHoverSnooze()
        fun onHoverDismiss()
    }

    interface SettingsListener {
        fun isVibrationEnabled(): Boolean
    }

    // Always consumes the event. onTouchMove's result is ignored in practice, because it only
    // returns false.
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when (event.action) {

            MotionEvent.ACTION_DOWN -> {
                // A touch-down starts a drag only while the moon is at full scale or larger.
                if (this.scaleX >= 1f) {
                    onTouchDown(v, event)
                }
            }


            // When the down was skipped, the first allowed move acts as the touch-down and is not
            // itself moved.
            MotionEvent.ACTION_MOVE -> {
                if (!touchActive) {
                    if (!readyToDrag) {
                        return true
                    }
                    onTouchDown(v, event)
                    return true
                }

                if (onTouchMove(event, v)) return true

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onTouchUp(v)
            }
        }

        return true
    }

    abstract fun onDismissConfirmed(fromPuzzle: Boolean)

    // Cancels a pending spring back so it cannot pull the moon away from the finger, then grows
    // the moon to full scale.
    fun enlarge() {

        handler.removeCallbacks(moonTouchUpAnimationRunnable)
        playFeedbackRipple(true)
        vibrate()

        ViewCompat.animate(this)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration((if (tapChallengeEnabled) 25 else 200).toLong())
                .start()

        // In tap-challenge mode every touch-down posts a PuzzleSolvedEvent, and starts the GIF
        // when this is a GifAlarmMoonView.
        if (tapChallengeEnabled) {
            if (this is GifAlarmMoonView) {
                this.startGif()
            }
            EventBus.getDefault().post(PuzzleSolvedEvent())
        }
    }

    // Raises the scale above 1, which still satisfies the touch-down scale check in onTouch.
    fun pulse() {
        ViewCompat.animate(this)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setInterpolator(OvershootInterpolator())
                .setDuration(400)
                .start()
    }

    fun resetState() {
        currentState = MoonState.Default
    }

    // Disables the view before notifying onReleased, so no further touches arrive during the
    // release and return animations.
    fun releaseMoon(fromPuzzle: Boolean) {
        isEnabled = false
        releaseListener?.onReleased()
        animateBackToRest(fromPuzzle)
    }

    /** The premium moon wears the premium art on its base. */
    fun setUsePremiumMoon(premium: Boolean) {
        (findCachedView(R.id.moon_base) as ImageView).setImageResource(if (premium) R.drawable.moon_premium else BitmapAsset.MoonBase.resourceId)
    }

    // Attaches or detaches this view as its own touch listener without changing readyToDrag or the
    // drag state.
    fun setTouchEnabled(enabled: Boolean) {
        if (enabled) {
            setOnTouchListener(this)
        } else {
            setOnTouchListener(null)
        }
    }

    companion object {

        val NO_DELAY: Long = 0
        val animationDuration: Long = 100
        val animationInterpolator = DecelerateInterpolator()
        val SHORT_DELAY: Long = 100
    }


}
