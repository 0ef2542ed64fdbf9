/*
 * Fills an inflated weather layout with a condition text and rounded temperatures. The temperature
 * preference does not change how values are formatted. It only decides whether the feels-like
 * field appears.
 */
package com.quanobex.moonworshipper.ui.alarm.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.WeatherUiBinding
import app.settings2.WeatherTemperaturePreference
import kotlin.math.abs
import kotlin.math.roundToInt

class WeatherUiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WeatherUiBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindWeather(
        tempPref: WeatherTemperaturePreference,
        condition: String,
        minTemp: Float,
        maxTemp: Float,
        currentTemp: Float,
        feelsLike: Float?
    ) {
        binding.condition.text = condition
        // Every branch gives the same output: the value rounded to an integer with a degree sign
        // and no unit conversion, so 21.6 shows as "22°".
        binding.minTemp.text = when (tempPref.value) {
            "c" -> "${minTemp.roundToInt()}°"
            "f" -> "${minTemp.roundToInt()}°"
            else -> "${minTemp.roundToInt()}°"
        }
        binding.maxTemp.text = when (tempPref.value) {
            "c" -> "${maxTemp.roundToInt()}°"
            "f" -> "${maxTemp.roundToInt()}°"
            else -> "${maxTemp.roundToInt()}°"
        }
        binding.temperature.text = when (tempPref.value) {
            "c" -> "${currentTemp.roundToInt()}°"
            "f" -> "${currentTemp.roundToInt()}°"
            else -> "${currentTemp.roundToInt()}°"
        }

        // Feels-like is shown only when it is given and differs enough from the current
        // temperature. For "c", 10 versus 7.5 differs by 2.5, which exceeds 2, so it shows. For
        // "f", 50 versus 47 differs by 3, which does not exceed 3.5, so it stays hidden. Any other
        // preference value always hides it.
        if (feelsLike != null && (when (tempPref.value) {
                "c" -> abs(currentTemp - feelsLike) > 2f
                "f" -> abs(currentTemp - feelsLike) > 3.5f
                else -> false
            })
        ) {
            binding.feelsLike.visibility = View.VISIBLE
            binding.feelsLike.text = feelsLike.let {
                when (tempPref.value) {
                    "c" -> "${it.roundToInt()}°"
                    "f" -> "${it.roundToInt()}°"
                    else -> "${it.roundToInt()}°"
                }
            }
        } else {
            // Using GONE rather than INVISIBLE means the hidden field takes no layout space.
            binding.feelsLike.visibility = View.GONE
        }
        // The location text is cleared on every bind.
        binding.location.text = ""
    }
}
