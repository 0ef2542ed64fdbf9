package com.quanobex.moonworshipper.ui.obbelia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import base.BindingActivity
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.ui.purchase.SubscriptionActivity
import com.quanobex.moonworshipper.ui.views.timepicker.NumberPicker
import databinding.ActivityPowernapSelectorBinding
import decor.ViewDecorator
import device.DeviceSupport
import icons.AppIcon
import java.util.concurrent.TimeUnit
import nap.PowernapRequest
import purchase.PurchasePass
import scheduler.PowernapScheduler
import screen.SelectorScreen
import tracking.PurchaseEvent

class ObbeliaSelectorActivity : BindingActivity<ActivityPowernapSelectorBinding>(), SelectorScreen {

    //region Variables

    private var valueChangeListener: NumberPicker.OnValueChangeListener? = null
    /**
     * Null until the first showOption call, so that call always sets the text.
     */
    private var currentOption: NapMode? = null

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
    private var minutes = 5
    //endregion

    override fun createBinding(inflater: LayoutInflater): ActivityPowernapSelectorBinding = ActivityPowernapSelectorBinding.inflate(inflater)

    //region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The range must match the displayedValues length set below.
        binding!!.picker.minValue = 1
        binding!!.picker.maxValue = displayValues.size

        showOption(NapMode.Obbelia)
        ViewDecorator.bind(binding!!)
        if (DeviceSupport.isModernDevice()) {
            SelectorScreen.attach(this)
        }

        // Keep minutes in step with the picker's first entry until the listener reports a change.
        minutes = displayValues[0].toInt()
        binding!!.picker.displayedValues = displayValues
        binding!!.button.setOnClickListener { view -> startNap(view) }

        if (!DeviceSupport.hasHostSupport()) {
            binding!!.hostButton.visibility = View.GONE
            binding!!.hostText.visibility = View.GONE
            binding!!.restoreTab.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        ViewDecorator.unbind(binding!!)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The listener is attached only between onStart and onStop.
        valueChangeListener = NumberPicker.OnValueChangeListener { picker, oldVal, newVal -> onPickerValueChanged(picker, oldVal, newVal) }
        binding!!.picker.setOnValueChangedListener(valueChangeListener)
    }

    override fun onStop() {
        super.onStop()

        binding!!.picker.setOnValueChangedListener(null)
        valueChangeListener = null
    }

    private fun onPickerValueChanged(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Obbelia is the fallback when no mode's minimum is reached, as with 5 minutes.
        var option = NapMode.Obbelia
        // Picker values run from 1 to displayValues.size, so subtract one to index the array;
        // newVal 3 picks "15".
        val value = picker.displayedValues[newVal - 1]
        minutes = value.toInt()

        // The last mode whose minimum length is reached by the chosen minutes wins
        NapMode.values().forEach { if (minutes >= it.minutes) option = it }
        showOption(option)
    }
    //endregion

    private fun showOption(selectedOption: NapMode) {
        val oldOption = currentOption
        // Staying in the same mode while scrolling leaves the text alone and does not restart the
        // animation.
        if (selectedOption != oldOption) {
            currentOption = selectedOption
            binding!!.title.setText(selectedOption.titleRes)
            binding!!.description.setText(selectedOption.descriptionRes)

            // Cancel any running title animation so the new one starts from its beginning.
            val anim = binding!!.title.animation
            if (anim != null) {
                anim.cancel()
            }

            val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_in)
            binding!!.title.startAnimation(slideOut)
            binding!!.description.startAnimation(slideOut)
        }
    }

    private fun startNap(view: View) {
        val isFree = app.subscriptionState.isFree
        val hasPass = app.passManager.isPass(PurchasePass.Obbelia)
        // Free users without the obbelia pass are sent to the subscription screen
        if (isFree && !hasPass) {
            startActivity(
                    SubscriptionActivity.createPurchaseActivityIntent(
                            this,
                            PurchaseEvent.Source.Obbelia,
                            getString(R.string.val_subscription_explanation_obbelia)))
            return
        }

        // For example, 30 minutes adds 1,800,000 ms to the current time.
        val endTime = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes.toLong())

        val wakeUpTime = PowernapRequest(endTime)
        app.obbeliaScheduler.schedule(wakeUpTime, object : PowernapScheduler.Callback {
            override fun onConfirm() {
                // The screen closes only once the scheduler confirms.
                finish()
            }
        })
    }

    /**
     * Entries must stay in ascending minutes order, because onPickerValueChanged keeps the last
     * one reached. For example, 45 minutes gives Recovery, since 20 ≤ 45 < 60.
     */
    enum class NapMode(val minutes: Int, @StringRes val titleRes: Int, @StringRes val descriptionRes: Int, private val icon: AppIcon) {
        Obbelia(10, R.string.val_nap_title_obbelia, R.string.val_nap_description_obbelia, AppIcon.Obbelia),
        Recovery(20, R.string.val_nap_title_recovery, R.string.val_nap_description_recovery, AppIcon.MusicalNote),
        SlowWave(60, R.string.val_nap_title_slow_wave, R.string.val_nap_description_slow_wave, AppIcon.SdCard),
        FullCycle(90, R.string.val_nap_title_full_cycle, R.string.val_nap_description_full_cycle, AppIcon.MoonEmptyState),
    }
}
