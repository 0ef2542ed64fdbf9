/*
 * Turns vertical drags of the moon into snooze, dismiss or default states and reports each change
 * to a MoonListener, leaving the visuals for each state to subclasses through showSnooze and
 * showDismiss. setMoonListener must be called before any touch, since it registers this view as
 * its own touch listener, and the move and up handlers call the listener. A drag runs down, move,
 * up: down records the start position and finger offset, each move drags and clamps the view and
 * fires state changes, and up snoozes, dismisses or springs back depending on how far the view
 * travelled relative to getMoonThresholdY.
 */
package com.quanobex.moonworshipper.view.moon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.utils.VibrationUtils;
import com.quanobex.moonworshipper.utils.ViewUtils;

/**
 * The base moon view that has swipe actions and sends them via a listener
 * Should be extended to add animation to these swipe actions
 */
public abstract class AlarmMoonView extends FrameLayout implements View.OnTouchListener {
    /**
     * Y of the view when the finger went down; every threshold is measured from it.
     */
    private float touchStartY;
    private float touchOffsetY;
    private long touchStartTime;
    /**
     * One-shot guards for the two stages of animateBackToStart; nothing resets them.
     */
    private boolean animationFinished, actionCompleted;

    public enum MoonState {
        Default,
        Snooze,
        Dismiss
    }

    private MoonListener listener;
    /**
     * Zone the drag was in on the previous move event, used so listener callbacks fire only when
     * the zone changes.
     */
    private MoonState lastTouchState = MoonState.Default;

    /**
     * State exposed to subclasses; unlike lastTouchState, it becomes Dismiss only when a drag
     * passes from the snooze zone straight into the dismiss zone.
     */
    private MoonState currentState;
    private ViewPropertyAnimator animator;
    private View touchFeedbackView;
    private boolean touching;
    private boolean startNotified;

    private int moonThresholdY;

    protected final MoonState getCurrentState() {
        return currentState;
    }

    protected final void setCurrentState(MoonState currentState) {
        this.currentState = currentState;
    }

    /**
     * Read on every touch event, so a subclass overriding it sets how far the moon must move to
     * change state.
     */
    public int getMoonThresholdY() {
        return moonThresholdY;
    }

    private final static long animationDuration = 100;
    private static final long animationDelay = 0;

    public AlarmMoonView(Context context) {
        this(context, null);
    }

    public AlarmMoonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlarmMoonView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_moon, this);
        touchFeedbackView = findViewById(R.id.touch_feedback);
        currentState = MoonState.Default;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(v, event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (onTouchMove(event, v)) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(v);
                break;
        }

        // Always consumes the event so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * This will hide the touch feedback view (fade by animating alpha) if needed
     */
    public final void hideFeedback()
    {
        // While a finger is down the feedback is already animating, and restarting it here would
        // cancel the running touch animation.
        if(touching)
        {
            return;
        }

        animateFeedback(false);
    }

    private void onTouchDown(final View v, MotionEvent event) {
        touching = true;
        touchStartY = v.getY();
        touchStartTime = System.currentTimeMillis();
        // Offset between the view's Y and the raw finger Y, so moves keep the grab point: a view
        // at 300 and a finger at 800 give -500, and a finger at 900 then puts the view at 400.
        touchOffsetY = v.getY() - event.getRawY();
        animateFeedback(true);

        vibrate();

        // Shrinks the moon to 90 percent while it is held; returnToDefault scales it back.
        ViewCompat.animate(this)
        .scaleX(0.9f)
        .scaleY(0.9f)
        .setInterpolator(new AccelerateInterpolator())
        .setDuration(200)
        .start();
    }

    private void onTouchUp(final View v) {
        touching = false;
        // Uses the same thresholds as onTouchMove: with a start of 300 and a threshold of 100, a
        // release at y 400 or more snoozes, one below 200 dismisses, and anything between springs
        // back.
        if (v.getY() >= touchStartY + getMoonThresholdY()) {
            snooze();
        } else if (v.getY() < touchStartY - getMoonThresholdY()) {
            dismiss();
        } else {
            returnToDefault();
        }
    }

    /**
     * @return true if we should stop here and not do anything else or false if we should
     */
    private boolean onTouchMove(MotionEvent event, View v) {
        // Zero duration makes the view follow the finger without lag.
        animate()
                .y(touchOffsetY + event.getRawY())
                .setDuration(0)
                .start();

        // Fires onTouchStarted on the first move only, once for the life of the view, since
        // nothing resets the flag.
        if (!startNotified) {
            listener.onTouchStarted();
            startNotified = true;
        }

        if (v.getY() >= touchStartY + getMoonThresholdY()) {
            // Caps the drag at twice the threshold: with a start of 300 and a threshold of 100,
            // the view stops at 500 going down and at 100 going up.
            if (v.getY() >= touchStartY + getMoonThresholdY() * 2) {
                animate()
                        .y(touchStartY + getMoonThresholdY() * 2)
                        .setDuration(0)
                        .start();
            }
            // Callbacks, the snooze visuals and the vibration run only on entering the zone, not
            // on every move within it.
            if (lastTouchState != MoonState.Snooze) {
                listener.onSnoozeEntered();

                currentState = MoonState.Snooze;
                showSnooze();
                vibrate();
            }
            lastTouchState = MoonState.Snooze;
        } else if (v.getY() < touchStartY - getMoonThresholdY()) {
            if (v.getY() < touchStartY - getMoonThresholdY() * 2) {
                animate()
                        .y(touchStartY - getMoonThresholdY() * 2)
                        .setDuration(0)
                        .start();
            }
            if (lastTouchState != MoonState.Dismiss) {
                listener.onDismissEntered();
                vibrate();
            }
            // Dismiss becomes the current state only when the drag comes straight from snooze; a
            // direct upward drag leaves currentState at Default.
            if (lastTouchState == MoonState.Snooze)
            {
                currentState = MoonState.Dismiss;
            }
            lastTouchState = MoonState.Dismiss;
        } else {

            if (!lastTouchState.equals(MoonState.Default)) {
                listener.onDefaultEntered();
            }
            // Leaving snooze for the neutral zone plays the subclass's dismiss visuals.
            if(lastTouchState == MoonState.Snooze)
            {
                showDismiss();
            }
            currentState = MoonState.Default;
            lastTouchState = MoonState.Default;
        }

        return false;
    }

    private void animateFeedback(boolean touching) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        // Each call restarts the ripple from a small, partly visible state; any running ripple was
        // cancelled above.
        touchFeedbackView.setAlpha(0.6f);
        touchFeedbackView.setScaleX(0.3f);
        touchFeedbackView.setScaleY(0.3f);

        // A touch ripple expands in 800 ms, while the one from hideFeedback fades more slowly,
        // over 1200 ms.
        final long animationTime = touching ? 800 : 1200;

        animator = touchFeedbackView.animate();

        animator.scaleX(1f)
                .scaleY(1f)
                .alpha(0f)
                .setDuration(animationTime)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Sets the listener and starts handling touches on this view
     * @param listener receives the swipe actions
     */
    public void setMoonListener(MoonListener listener) {
        // This view handles its own touches, so the v passed to onTouch is this view.
        this.setOnTouchListener(this);
        this.listener = listener;

        ViewUtils.animateIn(this, 400);
    }

    public final void snooze() {
        // Disabling the view stops its touch listener from receiving further events, so the
        // finished gesture can't trigger a second action.
        setEnabled(false);
        listener.onSnoozed();

        animateBackToStart();
    }

    public final void dismiss() {
        setEnabled(false);
        listener.onDismissed();

        // Flies the moon up by twice its height while fading it out.
        animate()
                .y(-2 * getHeight())
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(500)
                .start();
    }

    private void returnToDefault() {
        animate()
                .y(touchStartY)
                .setInterpolator(new OvershootInterpolator(3))
                .setDuration(400)
                .start();
        currentState = MoonState.Default;
        // Scale the moon back up after return
        ViewCompat.animate(this)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(400)
                .start();
    }

    /**
     * Animate to the listener's home Y position, then back to the starting Y position
     */
    private void animateBackToStart() {
        // A touchStartY of 0 is taken to mean no touch recorded it, as when snooze is called
        // directly; the current Y then serves as the return point.
        if (touchStartY == 0) {
            touchStartY = getY();
        }

        float homeY = listener.getHomeY();
        float frameHeight = homeY - getY();
        // frameHeight cancels out, leaving the time since touch down: 250 ms elapsed gives 250,
        // and Math.min caps the result at 400. If homeY equals the current Y, 0/0 is NaN and the
        // cast yields a duration of 0.
        float timeNecessary = frameHeight * (System.currentTimeMillis() - touchStartTime) / frameHeight;

        animate()
                .y(homeY)
                .setDuration(Math.min((long) timeNecessary, 400))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        if (animationFinished) {
                            return;
                        }

                        animationFinished = true;

                        listener.onReturnStarted();
                        animate()
                                .y(touchStartY)
                                .setStartDelay(40)
                                .setInterpolator(new OvershootInterpolator())
                                .setDuration(600)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);

                                        if (actionCompleted) {
                                            return;
                                        }

                                        actionCompleted = true;

                                        // Plays the dismiss visuals once the moon has settled
                                        // back, then waits one second before reporting completion.
                                        showDismiss();

                                        postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                listener.onAnimationComplete();
                                            }
                                        }, 1000);
                                    }
                                })
                                .start();
                    }
                })
                .start();
    }

    private void vibrate() {
        VibrationUtils.vibrate(getContext(), 15);
    }

    public void stopAnimations()
    {

    }

    public interface MoonListener {
        float getHomeY();

        void onSnoozeEntered();

        void onDismissEntered();

        void onDefaultEntered();

        void onDismissed();

        void onSnoozed();

        void onAnimationComplete();

        void onReturnStarted();

        void onTouchStarted();
    }

    public abstract void showSnooze();

    public abstract void showDismiss();

    /**
     * Static holder exposing the 100 ms cross-fade duration and the 0 ms start delay that
     * subclasses use for their state animations.
     */
    public static final Companion companion;
    static {
        companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }

        public final long getAnimationDuration() {
            return AlarmMoonView.animationDuration;
        }

        public final long getAnimationDelay() {
            return AlarmMoonView.animationDelay;
        }
    }
}
