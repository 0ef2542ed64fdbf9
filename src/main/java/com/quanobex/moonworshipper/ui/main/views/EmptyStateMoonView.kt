/*
 * Shows a moon made of a still base image and an animated face GIF, and can bob it up and down
 * without end. Each bob is a 40000-long ValueAnimator whose updates set translationY, and whose
 * end listener starts the next bob. Both the updates and the restart reach the view only through a
 * WeakReference. The loop ends once the view leaves the window. setActive loads or clears the
 * images, and setState chooses which face GIF is shown.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.quanobex.moonworshipper.R
import app.asset.EmptyStateType
import app.asset.ImageAsset
import java.lang.ref.WeakReference
import pl.droidsonroids.gif.GifImageView
import app.util.DimensionUtils
import app.util.requireApp

/**
 * Holds specific behavior controls for Moon
 */
class EmptyStateMoonView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The bob reaches this distance both above and below the resting position.
     */
    private val bobAmplitude = DimensionUtils.dpToPx(36, context)

    private var moonBase: ImageView? = null
    private var moonFace: GifImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /*
     * init moon view
     */ init {
        inflate(context, R.layout.view_moon_empty, this)
        moonBase = findViewById(R.id.moon_base)
        moonFace = findViewById(R.id.moon_face)
    }

    fun startBobAnimation() {

        // When the view is detached, this check ends the restart chain started by
        // BobAnimationListener.
        if (!isAttachedToWindow) {
            return
        }

        // The four values are evenly spaced over the duration, so each leg takes about 13333: up
        // to the top, down through the rest point to the bottom (twice the distance, at twice the
        // speed), and back to rest.
        val animator = ValueAnimator.ofFloat(0f, -1 * bobAmplitude, bobAmplitude, 0f)
        animator.interpolator = LinearInterpolator()
        animator.duration = 40000
        // The animator holds only this weak reference, so it does not keep a removed view alive.
        // If the view is collected, updates do nothing and no restart follows.
        val weakRef = WeakReference(this@EmptyStateMoonView)

        animator.addUpdateListener { applyTranslation(weakRef, it) }
        animator.addListener(BobAnimationListener(weakRef))
        animator.start()
    }

    fun setActive(showEmptyState: Boolean) {
        moonBase?.let {
            if (showEmptyState) {
                // Only the base is loaded here; the face GIF is shown by setState.
                context.requireApp().imageLoader.showImage(ImageAsset.MoonBase, it)
            } else {
                // Both images are cleared while the empty state is hidden (no resource lookup, which
                // GifImageView would make for id 0).
                it.setImageDrawable(null)
                moonFace?.setImageDrawable(null)
            }
        }
    }

    fun setState(isVacationMode: Boolean) {
        moonFace?.let {
            val type = if (isVacationMode) EmptyStateType.MoonFaceEmptyState else EmptyStateType.MoonFaceDefault
            context.requireApp().imageLoader.showGif(type, it)
        }
    }

    companion object {

        /**
         * This function lives in the companion so that the update lambda captures only the weak
         * reference and not the view itself.
         */
        private fun applyTranslation(weakReference: WeakReference<EmptyStateMoonView>, animation: ValueAnimator) {
            val view = weakReference.get()
            if (view != null) {
                val translation = animation.animatedValue as Float
                view.translationY = translation
            }
        }
    }

    /**
     * Being a nested class rather than an inner one, the listener carries no hidden reference to
     * the view.
     */
    private class BobAnimationListener(private val weakReference: WeakReference<EmptyStateMoonView>) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            val moonView = weakReference.get()
            moonView?.startBobAnimation()
        }

    }
}
