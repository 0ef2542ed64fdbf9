/*
 * Shows a menu row with a switch bound to app.userPrefsRepository.vacationMode, and both the row
 * and the switch write that preference. Inflating with attachToRoot set to true adds the layout
 * under this LinearLayout, after which init looks up the switch and wires the listeners.
 * setSwitchChecked lets outside code push a value into the switch.
 */
package app.ui.bindings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.materialswitch.MaterialSwitch
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R


class VacationModeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    
    private val app: App = App.from(context)
    private val vacationSwitch: MaterialSwitch
    
    init {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.menu_item_vacation_mode, this, true)
        
        // Initialize views
        vacationSwitch = findViewById(R.id.vacation_mode_switch)
        
        setupSwitch()
        setupClickListener()
    }
    
    /**
     * A tap on the row flips the stored vacationMode directly and leaves the switch as it was;
     * callers can realign the switch through setSwitchChecked.
     */
    private fun setupClickListener() {
        // Make the entire view clickable
        isClickable = true
        isFocusable = true
        setOnClickListener {
            val wasOn = app.userPrefsRepository.vacationMode
            val newValue = !wasOn
            saveVacationMode(newValue)
        }
    }
    
    /**
     * The stored value is assigned before the listener is attached, so the initial load does not
     * write the preference back.
     */
    private fun setupSwitch() {
        // Set initial state
        vacationSwitch.isChecked = app.userPrefsRepository.vacationMode
        
        // Set listener to save vacation mode
        vacationSwitch.setOnCheckedChangeListener { _, isChecked ->
            saveVacationMode(isChecked)
        }
    }
    
    private fun saveVacationMode(enabled: Boolean) {
        app.userPrefsRepository.vacationMode = enabled
    }
    
    /**
     * Assigning isChecked fires the listener from setupSwitch when the value differs, so this call
     * also writes the preference.
     */
    fun setSwitchChecked(checked: Boolean) {
        if (vacationSwitch.isChecked != checked) {
            vacationSwitch.isChecked = checked
        }
    }
}
