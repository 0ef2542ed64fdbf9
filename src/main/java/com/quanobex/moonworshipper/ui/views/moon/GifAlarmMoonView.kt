/*
 * Draws the alarm moon as three stacked GIF views (default, angry-in and angry-out faces) and
 * switches faces by cross-fading their alpha. Each switch loads the target GIF through
 * imageLoader, restarts it from frame 0, fades it to full alpha and fades the other two to 0. A
 * face that is already fully visible is left alone, so repeated calls do nothing. When the
 * angry-out GIF completes, a listener returns to the default face unless the currentState from
 * AlarmMoonView is Snooze.
 */
package com.quanobex.moonworshipper.ui.views.moon

import android.content.Context
import android.util.AttributeSet
import animation.ViewAnimators
import com.quanobex.moonworshipper.R
import app.asset.EmptyStateType
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import app.util.requireApp

open class GifAlarmMoonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AlarmMoonView(context, attrs, defStyleAttr) {

    /**
     * These lookups run in the constructor, so the three views must already be in this view's
     * hierarchy once the AlarmMoonView constructor has returned.
     */
    private val defaultMoon = findViewById<GifImageView>(R.id.moon_default)
    private val angryInMoon = findViewById<GifImageView>(R.id.moon_angry_in)
    private val angryOutMoon = findViewById<GifImageView>(R.id.moon_angry_out)
    val imageLoader = context.requireApp().imageLoader

    private val visibleAlpha = 1f

    init {
        // resetMoon starts animated fades, so the angry faces are also zeroed at once to begin
        // hidden.
        resetMoon()
        angryInMoon.alpha = 0f
        angryOutMoon.alpha = 0f
    }

    override val moonThresholdY: Int get() {
        // Two thirds of the default face's height, using integer division: a height of 300 gives
        // 200, and the result is 0 before layout.
        return defaultMoon.height * 2 / 3
    }

    override fun onSnoozeStarted() {
        if (angryInMoon.alpha == visibleAlpha) {
            return
        }

        // Loads the snooze face before restarting it. A non-GIF drawable skips the restart, and a
        // null one passes the check but the safe casts then do nothing.
        imageLoader.showGif(EmptyStateType.MoonFaceSnooze, angryInMoon)

        // Reset if previously played
        if (angryInMoon.drawable == null || angryInMoon.drawable is GifDrawable) {
            (angryInMoon.drawable as? GifDrawable)?.seekTo(0)

            (angryInMoon.drawable as? GifDrawable)?.start()
        }

        ViewAnimators.animate(angryInMoon)
            .alpha(visibleAlpha)
            .duration(AlarmMoonView.animationDuration)
            .start()

        ViewAnimators.animate(angryOutMoon)
            .alpha(0f)
            .interpolator(AlarmMoonView.animationInterpolator)
            .duration(AlarmMoonView.animationDuration)
            .start()


        ViewAnimators.animate(defaultMoon)
            .alpha(0f)
            .interpolator(AlarmMoonView.animationInterpolator)
            .duration(AlarmMoonView.animationDuration)
            .start()
    }

    override fun onDismissConfirmed(fromPuzzle: Boolean) {
        if (angryOutMoon.alpha == visibleAlpha) {
            return
        }

        // Nothing happens for a dismissal from the puzzle, so the faces stay as they are.
        if (!fromPuzzle) {

            // When this GIF completes, its listener shows the default face unless the moon is in
            // the Snooze state.
            imageLoader.showGif(EmptyStateType.MoonFaceSnoozeRelease, angryOutMoon)
            if (angryOutMoon.drawable == null || angryOutMoon.drawable is GifDrawable) {
                (angryOutMoon.drawable as? GifDrawable)?.addAnimationListener { resetMoonUnlessSnoozing(this, it) }
                (angryOutMoon.drawable as? GifDrawable)?.seekTo(0)
                (angryOutMoon.drawable as? GifDrawable)?.start()
            }

            ViewAnimators.animate(angryOutMoon)
                .alpha(visibleAlpha)
                .duration(AlarmMoonView.animationDuration)
                .start()

            ViewAnimators.animate(angryInMoon)
                .interpolator(AlarmMoonView.animationInterpolator)
                .alpha(0f)
                .duration(AlarmMoonView.animationDuration)
                .start()

            ViewAnimators.animate(defaultMoon)
                .interpolator(AlarmMoonView.animationInterpolator)
                .alpha(0f)
                .duration(AlarmMoonView.animationDuration)
                .start()
        }
    }


    /**
     * Unlike onDismissConfirmed, this ignores the puzzle case and seeks to 0 without calling start.
     */
    fun finishSnooze() {
        // Same full-visibility guard as onDismissConfirmed, written with 1f, the value of
        // visibleAlpha.
        if (angryOutMoon.alpha == 1f) {
            return
        }

        imageLoader.showGif(EmptyStateType.MoonFaceSnoozeRelease, angryOutMoon)
        if (angryOutMoon.drawable == null || angryOutMoon.drawable is GifDrawable) {
            (angryOutMoon.drawable as? GifDrawable)?.addAnimationListener { resetMoonIfNotSnoozing(this, it) }
            (angryOutMoon.drawable as? GifDrawable)?.seekTo(0)
        }

        ViewAnimators.animate(angryOutMoon)
            .alpha(1f)
            .duration(AlarmMoonView.animationDuration)
            .start()

        ViewAnimators.animate(angryInMoon)
            .interpolator(AlarmMoonView.animationInterpolator)
            .alpha(0f)
            .duration(AlarmMoonView.animationDuration)
            .start()

        ViewAnimators.animate(defaultMoon)
            .interpolator(AlarmMoonView.animationInterpolator)
            .alpha(0f)
            .duration(AlarmMoonView.animationDuration)
            .start()
    }

    private fun resetMoon() {
        showDefaultMoon()
    }

    /**
     * Recycles all three GIF drawables, releasing their decoded frames, before the superclass
     * stops its own; a recycled GifDrawable cannot be played again.
     */
    override fun stopGifs() {
        (defaultMoon.drawable as GifDrawable?)?.recycle()
        (angryInMoon.drawable as GifDrawable?)?.recycle()
        (angryOutMoon.drawable as GifDrawable?)?.recycle()
        super.stopGifs()
    }

    /** Restarts the visible default face, as each tap of the tap challenge does. */
    fun startGif() {
        (defaultMoon.drawable as? GifDrawable)?.seekTo(0)
        (defaultMoon.drawable as? GifDrawable)?.start()
    }

    open fun showDefaultMoon() {
        // The GIF is loaded before the visibility check, so it is reloaded even when the default
        // face is already showing.
        imageLoader.showGif(EmptyStateType.MoonFaceDefault, defaultMoon)
        if (defaultMoon.alpha == visibleAlpha) {
            return
        }

        // Reset if previously played
        if (defaultMoon.drawable == null || defaultMoon.drawable is GifDrawable) {
            (defaultMoon.drawable as? GifDrawable)?.seekTo(0)
            (defaultMoon.drawable as? GifDrawable)?.start()
        }

        ViewAnimators.animate(defaultMoon)
            .alpha(visibleAlpha)
            .duration(AlarmMoonView.animationDuration)
            .start()

        ViewAnimators.animate(angryInMoon)
            .alpha(0f)
            .interpolator(AlarmMoonView.animationInterpolator)
            .duration(AlarmMoonView.animationDuration)
            .start()

        ViewAnimators.animate(angryOutMoon)
            .alpha(0f)
            .interpolator(AlarmMoonView.animationInterpolator)
            .duration(AlarmMoonView.animationDuration)
            .start()

    }

    companion object {

        /**
         * Both helpers behave the same: the Int argument is not read, and the default face returns
         * only when currentState is not Snooze.
         */
        private fun resetMoonUnlessSnoozing(imageView: GifAlarmMoonView, isSnoozing: Int) {
            if (imageView.currentState != AlarmMoonView.MoonState.Snooze) {
                imageView.showDefaultMoon()
            }
        }

        private fun resetMoonIfNotSnoozing(imageView: GifAlarmMoonView, isSnoozing: Int) {
            if (imageView.currentState != AlarmMoonView.MoonState.Snooze) {
                imageView.showDefaultMoon()
            }

        }

    }
}
