/*
 * Turns accelerometer readings into a smoothed 2D offset and reports each update through a
 * callback. initSensor must run before startListening, because the manager and sensor stay null
 * until then. Each event flips the y reading, blends toward it, stores the result in lastOffset
 * and then invokes onOffsetChanged.
 */
package app.mapping

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.lerp
import timber.log.Timber

class OffsetSensorTracker(
  val onOffsetChanged: (Offset) -> Unit = {},
) {
  private var sensorManager: SensorManager? = null
  private var sensor: Sensor? = null
  var lastOffset: Offset = Offset(0f, 0f)
    private set
  // Each event moves the offset 10% of the way, so from x 0 toward a reading of 10 the new x is 1.
  private val smoothingFactor: Float = 0.1f

  private val listener: SensorEventListener = object : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
      try {
        val x = event.values[0]
        val y = -event.values[1]
        val newOffset = Offset(x, y)
        // Smooth the reading by moving part of the way toward the new value
        lastOffset = Offset(
          lerp(lastOffset.x, newOffset.x, smoothingFactor),
          lerp(lastOffset.y, newOffset.y, smoothingFactor)
        )
        onOffsetChanged.invoke(lastOffset)
      } catch (e: Exception) {
        // Failures here, including ones thrown by the callback, are logged and do not propagate.
        Timber.e(e, "Error in sensor event handling")
      }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
  }

  fun initSensor(context: Context) {
    val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    sensorManager = manager
    sensor = manager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
  }

  fun startListening() {
    // This does nothing if initSensor was never called.
    sensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
  }

  fun stopListening() {
    sensorManager?.unregisterListener(listener)
  }
}
