/*
 * Shows a premium upsell dialog when the alarm limit is reached. The dialog is a background, a
 * card and a moon, built on FadeOutActivity. onCreate hides those views, sets both texts, wires
 * the buttons and logs a shown event. A one-shot layout listener then lowers the card, and each
 * time the window gains focus the views animate in. OK opens the subscription screen with the
 * maximum-alarm trigger and closes the dialog; Later only closes it.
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
import app.binding.MaxAlarmsPremiumDialogBinding

class MaxAlarmsDialogActivity : FadeOutActivity<MaxAlarmsPremiumDialogBinding>() {

    companion object {

        /**
         * The intent has no extras, since every text the dialog shows comes from string resources.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MaxAlarmsDialogActivity::class.java)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): MaxAlarmsPremiumDialogBinding {
        return MaxAlarmsPremiumDialogBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        bindClickListeners()

        app.analytics.trackEvent("max_alarms_dialog_shown")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus can come back more than once, for example after another window closes. The
        // animations target absolute end values, so replaying them on views that are already shown
        // moves nothing.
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

            // Before the first layout pass the card's height is still 0, so the downward offset
            // waits for this listener, which runs once the size is known.
            it.card.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutListener(it))

            // Set text content
            it.textViewTitle.text = getString(R.string.dialog_max_alarms_title)
            it.textViewMessage.text = getString(R.string.dialog_max_alarms_message)
        }
    }

    private class LayoutListener(private val binding: MaxAlarmsPremiumDialogBinding) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // A card 600 px tall starts 300 px low, and the entrance animation brings it back to
            // 0. The listener removes itself so later layout passes cannot reset the offset during
            // that animation.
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
        // The moon waits 250 before its 150-long scale-up, so it ends at 400, together with the
        // background and the card.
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

    private class SubscriptionClickListener(private val activity: MaxAlarmsDialogActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // The dialog finishes right after launching the subscription screen, so pressing back
            // there does not return to it.
            SubscriptionActivity.createIntentWithMessage(activity, PurchaseSource.PurchaseTrigger.MaximumAlarmCount)
                    .apply {
                        activity.startActivity(this)
                        activity.finish()
                    }
        }
    }
}
