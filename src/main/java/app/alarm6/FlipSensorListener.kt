package app.alarm6

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * Listens for a specific flip gesture using the accelerometer sensor.
 *
 * When a flip is detected (Z-axis acceleration changes sign a certain number of times
 * and ends up negative), the provided FlipCallback is invoked based on the current app state.
 *
 * FlipCallback defines the logic for different states:
 *   - getFlipPhoneSetting(): returns the flip-phone setting as a string ("1", "2", other, or null)
 *   - onFlipDismiss(): called if state is "1"
 *   - onFlipSnooze(): called if state is "2"
 *
 * No action is taken if the state is neither "1" nor "2".
 *
 * This class does not handle onAccuracyChanged.
 */
class FlipSensorListener(
    private val context: Context,
    private val callback: FlipCallback
) : SensorEventListener {

    /**
     * Callback for handling flip actions based on app state.
     */
    interface FlipCallback {
        /**
         * Returns the flip-phone setting as a string ("1", "2", other, or null).
         */
        fun getFlipPhoneSetting(): String?

        /**
         * Called when a flip is detected and the state is "1".
         */
        fun onFlipDismiss()

        /**
         * Called when a flip is detected and the state is "2".
         */
        fun onFlipSnooze()
    }

    private var lastValue: Float = 0f  // Last Z-axis acceleration value
    private var flipCount: Int = 0     // Number of detected sign changes
    private val threshold: Int = 10    // Number of consecutive sign changes to trigger callback

    // SensorEventListener methods
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // values[2] is Z acceleration including gravity. It is near +9.8 face up and near -9.8
            // face down.
            val currentValue = event.values[2]
            // Skip the first reading since we need a previous value to compare
            if (lastValue == 0f) {
                // A reading of exactly 0 leaves lastValue at 0, so the next reading is again
                // treated as the first.
                lastValue = currentValue
                return
            }

            // lastValue stays fixed while counting. flipCount therefore counts consecutive
            // readings opposite in sign to it, not alternations. For example, with lastValue +9.8
            // and ten readings near -9.8 in a row, the count reaches 10. A zero reading yields a
            // product of 0 and counts as no change.
            if (lastValue * currentValue < 0) {
                // Sign change detected (flip)
                flipCount++
                if (flipCount == threshold) {
                    flipCount = 0
                    // Moving the anchor to the new side means the next trigger needs ten readings
                    // on the other side.
                    lastValue = currentValue
                    // Only a flip that ends with negative Z acceleration triggers the callback
                    if (currentValue >= 0) return
                    // The state is read on every trigger, not cached.
                    val savedState = callback.getFlipPhoneSetting()
                    when (savedState) {
                        "1" -> callback.onFlipDismiss()
                        "2" -> callback.onFlipSnooze()
                        else -> { /* No action */ }
                    }
                }
            } else {
                // No sign change, reset flip count
                if (flipCount > 0) {
                    flipCount = 0
                    // When flipCount is 0, lastValue is not updated. It keeps the same sign, so
                    // later comparisons are unaffected.
                    lastValue = currentValue
                }
            }
        }
    }
}
