/*
 * Shows a premium upsell dialog from the snooze counter, with the same background, card and moon
 * layout as the other FadeOutActivity dialogs. onCreate hides those views and fills the message
 * with the app name inserted. It also attaches a layout listener that lowers the card once it has
 * a size, and logs a shown event. Gaining window focus plays the entrance animation. OK opens the
 * subscription screen with the snooze-counter trigger and then finishes; Later just finishes.
 */
package com.quanobex.moonworshipper.ui.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.analytics.events.PurchaseSource
import app.dialogs.FadeOutActivity
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import app.binding.SnoozeCounterPremiumDialogBinding

class SnoozeCounterDialogActivity : FadeOutActivity<SnoozeCounterPremiumDialogBinding>() {

    companion object {

        /**
         * The dialog reads nothing from the intent, so any context that can start an activity can
         * launch it.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SnoozeCounterDialogActivity::class.java)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): SnoozeCounterPremiumDialogBinding {
        return SnoozeCounterPremiumDialogBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindClickListeners()

        app.analytics.trackEvent("snooze_counter_dialog_shown")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Each time focus returns, the animation runs again toward fixed end values, so views
        // already at those values stay where they are.
        if (hasFocus) {
            playEnterAnimation()
        }
    }

    private fun initViews() {

        binding?.let {
            it.background.alpha = 0f
            it.card.alpha = 0f
            it.moon.alpha = 0f
            it.moon.scaleX = 0.8f
            it.moon.scaleY = 0.8f

            // The offset can only be computed after layout, because until then the card reports a
            // height of 0.
            it.card.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutListener(it))

            // Set text content
            it.textViewMessage.text = getString(R.string.dialog_snooze_counter_message, getString(R.string.app_name))
        }
    }

    private class LayoutListener(private val binding: SnoozeCounterPremiumDialogBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // With a height of 500 px the card starts 250 px lower, and playEnterAnimation slides
            // it back to 0. Unregistering the listener stops later layouts from overwriting the
            // offset.
            binding.card.translationY = (binding.card.height / 2).toFloat()
            binding.card.alpha = 0f
            binding.card.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private fun bindClickListeners() {
        binding?.let {
                it.btnOk.setOnClickListener(SubscriptionClickListener(this))
                it.btnLater.setOnClickListener { finish() }
        }
    }

    private fun playEnterAnimation() {
        // Delay 250 plus duration 150 makes the moon finish at 400, the same moment as the
        // 400-long background and card animations.
        binding?.let {
            // Background fade in
            it.background.animate()
                    .alpha(1f)
                    .setDuration(400)
                    .start()

            // Card entrance
            it.card.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(400)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

            // Moon scales in
            it.moon.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setStartDelay(250)
                    .setDuration(150)
                    .setInterpolator(android.view.animation.AccelerateInterpolator(1f))
                    .start()
        }
    }

    private class SubscriptionClickListener(private val activity: SnoozeCounterDialogActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            // Starting the subscription screen comes before finish, and the dialog leaves the back
            // stack, so back from the subscription screen skips it.
            SubscriptionActivity.createIntentWithMessage(activity, PurchaseSource.PurchaseTrigger.SnoozeCounterDialog)
                    .apply {
                        activity.startActivity(this)
                        activity.finish()
                    }
        }
    }
}
