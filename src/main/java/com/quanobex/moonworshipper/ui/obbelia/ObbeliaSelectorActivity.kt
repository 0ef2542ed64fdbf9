/*
 * Lets the user pick a nap length and starts a timed nap for it. Each picker change is turned into
 * minutes, and those minutes choose the nap mode whose title and description are shown. Set sends
 * users without a subscription to the subscription screen; for the rest it schedules a wake-up
 * that many minutes from now and closes the screen once the scheduler confirms.
 */
package com.quanobex.moonworshipper.ui.obbelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import app.analytics.events.PurchaseSource.PurchaseTrigger
import app.base.BaseBindingActivity
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker
import app.binding.ObbeliaBinding
import com.quanobex.moonworshipper.ui.image.assets.BitmapAsset as AppIcon
import java.util.concurrent.TimeUnit
import nap.PowernapRequest
import scheduler.PowernapScheduler

class ObbeliaSelectorActivity : BaseBindingActivity<ObbeliaBinding>() {

    //region Variables

    private var valueChangeListener: android.widget.NumberPicker.OnValueChangeListener? = null
    /**
     * Stays null until the first showOption call, so that call always updates the texts.
     */
    private var currentOption: NapMode? = null

    /**
     * Each entry is parsed with toInt, so every entry must be a plain whole number.
     */
    private val displayValues = arrayOf(
            "5",
            "10",
            "15",
            "20",
            "30",
            "45",
            "60",
            "75",
            "90",
            "120")
    /**
     * Starts at 5 to match the first entry of displayValues.
     */
    private var minutes = 5
    //endregion

    override fun inflateBinding(inflater: LayoutInflater): ObbeliaBinding = ObbeliaBinding.inflate(inflater)

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The picker values run from 1 to displayValues.size, so newVal - 1 is always a valid
        // index into displayValues.
        binding!!.minutesPicker.minValue = 1
        binding!!.minutesPicker.maxValue = displayValues.size

        // Shows a mode before the user touches the picker.
        showOption(NapMode.Obbelia)

        minutes = displayValues[0].toInt()
        binding!!.minutesPicker.displayedValues = displayValues
        binding!!.btnSet.setOnClickListener { view -> startNap(view) }
    }

    override fun onStart() {
        super.onStart()

        // The listener is attached in onStart and removed in onStop, so no changes are handled
        // while the screen is stopped.
        valueChangeListener = android.widget.NumberPicker.OnValueChangeListener { picker, oldVal, newVal -> onPickerValueChanged(picker, oldVal, newVal) }
        binding!!.minutesPicker.setOnValueChangedListener(valueChangeListener)
    }

    override fun onStop() {
        super.onStop()

        binding!!.minutesPicker.setOnValueChangedListener(null)
        valueChangeListener = null
    }

    private fun onPickerValueChanged(picker: android.widget.NumberPicker, oldVal: Int, newVal: Int) {
        // Obbelia is the fallback when no mode's minimum is reached, as with 5 minutes.
        var option = NapMode.Obbelia
        // For example, newVal 6 reads displayValues[5], which is "45".
        val value = picker.displayedValues[newVal - 1]
        minutes = value.toInt()

        // The last mode whose minimum length is reached by the chosen minutes wins
        NapMode.values().forEach { if (minutes >= it.minutes) option = it }
        showOption(option)
    }
    //endregion

    private fun showOption(selectedOption: NapMode) {
        val oldOption = currentOption
        // Changes that stay within the same mode do not replay the animation.
        if (selectedOption != oldOption) {
            currentOption = selectedOption
            binding!!.title.setText(selectedOption.titleRes)
            binding!!.subtitle.setText(selectedOption.descriptionRes)

            // Any animation still running on the title is cancelled before a new one starts.
            val anim = binding!!.title.animation
            if (anim != null) {
                anim.cancel()
            }

            // The same loaded animation instance is started on both the title and the subtitle.
            val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_in)
            binding!!.title.startAnimation(slideOut)
            binding!!.subtitle.startAnimation(slideOut)
        }
    }

    private fun startNap(view: View) {
        val isFree = !app.isSubscribed()
        // Free users are sent to the subscription screen
        if (isFree) {
            startActivity(
                    SubscriptionActivity.createIntentWithMessage(
                            this,
                            PurchaseTrigger.Obbelia,
                            getString(R.string.val_subscription_explanation_obbelia)))
            return
        }

        // For example, 15 minutes adds 900000 ms to the current time.
        val endTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes.toLong())

        val wakeUpTime = PowernapRequest(endTime)
        app.obbeliaScheduler.schedule(wakeUpTime, object : PowernapScheduler.Callback {
            override fun onConfirm() {
                // The screen closes only after the scheduler confirms.
                finish()
            }
        })
    }

    /**
     * In each mode, minutes is the smallest picked length that selects that mode.
     */
    enum class NapMode(val minutes: Int, @StringRes val titleRes: Int, @StringRes val descriptionRes: Int, private val icon: AppIcon) {
        Obbelia(10, R.string.val_nap_title_obbelia, R.string.val_nap_description_obbelia, AppIcon.Obbelia),
        Recovery(20, R.string.val_nap_title_recovery, R.string.val_nap_description_recovery, AppIcon.MusicalNote),
        SlowWave(60, R.string.val_nap_title_slow_wave, R.string.val_nap_description_slow_wave, AppIcon.SdCard),
        FullCycle(90, R.string.val_nap_title_full_cycle, R.string.val_nap_description_full_cycle, AppIcon.MoonEmptyState),
    }
}
