/*
 * Shows the main screen's empty state, which is visible for every state except Alarms. The title
 * and subtitle switch to vacation texts when needed and reveal with staggered delays. In the Wakey
 * flavor the view also drives the moon: its images, its face GIF, its bobbing, and its click,
 * which forwards to the Listener. A sensor tracker, listening only while the view is attached,
 * shifts the text for parallax.
 */
package com.quanobex.moonworshipper.ui.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.bindings.ViewRevealAnimator
import com.quanobex.moonworshipper.R
import androidx.compose.ui.geometry.Offset
import app.mapping.OffsetSensorTracker
import app.alarm8.MainActivityState
import app.util.FlavorSelector
import app.util.ViewFadeAnimator

class EmptyStateView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    interface Listener {
        fun onAction()
    }

    /**
     * setListener must be called before the moon is clicked, or reading this lateinit throws.
     */
    private lateinit var listener: Listener

    // ------------------------------------------------------------------------
    // Delegation properties for lazy view initialization
    // ------------------------------------------------------------------------
    val moonView: EmptyStateMoonView by lazy { findViewById<EmptyStateMoonView>(R.id.moon) }
    /**
     * These lookups run on first access, which is after init has inflated the layout into this
     * view.
     */
    private val touchFeedbackView: View by lazy { findViewById<View>(R.id.touch_feedback) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.textView_title) }
    private val subtitleView: TextView by lazy { findViewById<TextView>(R.id.textView_subtitle) }
    /**
     * The tracker is declared before init, so it already exists when init calls initSensor.
     */
    private val motionHelper = OffsetSensorTracker { applyParallax(it) }

    /*
    * init view
    */
    init {
        LayoutInflater.from(context)
                .inflate(R.layout.include_empty_state_v2, this, true)

        // Only the Wakey flavor shows an interactive moon: it gets the click handler and the
        // sensor setup.
        if (FlavorSelector.isWakey()) {
            moonView.setOnClickListener { onMoonClick(it) }
            motionHelper.initSensor(context)
        }
    }


    // ------------------------------------------------------------------------
    // Event handlers
    // ------------------------------------------------------------------------
    private fun onMoonClick(v: View) {
        ViewFadeAnimator.playIntroAnimation(touchFeedbackView)
        listener.onAction()
    }

    fun setListener(listener: EmptyStateView.Listener) {
        this.listener = listener
    }


    /**
     * This does nothing outside the Wakey flavor, because the moon is not animated there.
     */
    fun playMoonAnimation() {

        if (FlavorSelector.isWakey()) {
            moonView.startBobAnimation()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sensor updates are tied to window attachment, so parallax only runs while the view can
        // be seen.
        motionHelper.startListening()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        motionHelper.stopListening()
    }

    fun setEmptyState(state: MainActivityState) {

        // Every state other than Alarms counts as empty, Vacation included.
        val notEmpty = state is MainActivityState.Alarms
        val empty = !notEmpty

        if (FlavorSelector.isWakey()) {
            moonView.setActive(empty)
        }

        if (!notEmpty) {

            val isVacationMode = state == MainActivityState.Vacation

            if (FlavorSelector.isWakey()) {
                // The moon, title and subtitle get delays of 400, 600 and 700, so they appear in
                // that order.
                ViewRevealAnimator.scheduleRevealAnimation(moonView, 400)
            }

            ViewRevealAnimator.scheduleRevealAnimation(titleView, 600)

            ViewRevealAnimator.scheduleRevealAnimation(subtitleView, 700)

            val title = if (isVacationMode) R.string.mainScreen_vacationMode_title else R.string.mainScreen_emptyStateTitle
            val subtitle = if (isVacationMode) R.string.mainScreen_vacationMode_subtitle else R.string.mainScreen_emptyStateSubtitle

            titleView.setText(title)
            subtitleView.setText(subtitle)

            if (FlavorSelector.isWakey()) {
                moonView.setState(isVacationMode)
            }
        }

        // Visibility changes last, after the texts and reveals are set up.
        visibility = if (notEmpty) View.GONE else View.VISIBLE
    }

    // The sensor tracker's smoothed offset
    private fun applyParallax(e: Offset) {
        // x moves the text 3× its value and y 8×, so a y of 0.5 shifts it by 4 px. Title and
        // subtitle move together.
        titleView.translationX = e.x * 3
        titleView.translationY = e.y * 8
        subtitleView.translationX = e.x * 3
        subtitleView.translationY = e.y * 8
    }
}
