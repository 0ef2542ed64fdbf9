/*
 * Owns one accelerometer flip listener for an active alarm. initialize builds a FlipSensorListener
 * that forwards flips to the caller's SensorCallback, then registers it with the system
 * SensorManager. release unregisters it. The three fields are shared state that every failure path
 * in initialize clears through release, so initialized becomes true only after a successful
 * registration and a later call can retry.
 */
package app.alarm6

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import logging.Logger

/**
 * Registers the accelerometer flip listener used while an alarm is active.
 * Provides initialization and cleanup logic.
 */
class AlarmSensorManager(private val context: Context) {

    private var sensorManager: SensorManager? = null
    private var listener: SensorEventListener? = null
    private var initialized = false


    /**
     * Any exception thrown while building the listener is logged and turned into null, which
     * initialize treats like a failed registration.
     */
    private fun createListener(callback: SensorCallback): SensorEventListener? {
        try {
            return FlipSensorListener(
                context,
                object : FlipSensorListener.FlipCallback {
                    override fun getFlipPhoneSetting(): String? {
                        return callback.getFlipPhoneSetting()
                    }

                    override fun onFlipDismiss() {
                        callback.onFlipDismiss()
                    }

                    override fun onFlipSnooze() {
                        callback.onFlipSnooze()
                    }
                }
            )
        } catch (e: Exception) {
            Logger.error(e, "Failed to create sensor listener")
            return null
        }
    }

    /**
     * Callback interface for sensor events.
     * This interface will be implemented by the calling class to handle sensor events.
     */
    interface SensorCallback {
        /**
         * This is non-null here, although FlipCallback.getFlipPhoneSetting allows null.
         */
        fun getFlipPhoneSetting(): String
        fun onFlipDismiss()
        fun onFlipSnooze()
    }

    /**
     * Cleans up alarm sensor manager resources and resets state.
     */
    fun release() {
        try {
            // Unregistering needs both references. If either is missing, as after a failed
            // initialize, only the reset in finally runs.
            if (sensorManager != null && listener != null) {
                // A mutable property cannot be smart-cast, so a local non-null copy is taken for
                // the call.
                val sensorManager = sensorManager!!
                sensorManager.unregisterListener(listener)
                Logger.info("Alarm sensor manager cleaned up successfully")
            }
        } catch (e: Exception) {
            Logger.error(e, "Failed to cleanup alarm sensor manager")
        } finally {
            // Always reset state
            sensorManager = null
            listener = null
            initialized = false
        }
    }


    /**
     * Initializes the alarm sensor manager and accelerometer sensor listener.
     * Returns true if already initialized.
     */
    fun initialize(callback: SensorCallback): Boolean {
        // A repeat call ignores the new callback, and the listener built from the first callback
        // stays registered until release.
        if (initialized) {
            Logger.warn("AlarmSensorManager already initialized")
            return true
        }

        try {
            Logger.info("Initializing alarm sensor manager")
            listener = createListener(callback)

            // as? yields null when the service is unavailable or not a SensorManager. This leads
            // to the warning branch below instead of an exception.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager

            // Register sensor listener
            if (sensorManager != null && listener != null) {
                val accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                if (accelerometer != null) {
                    val registered: Boolean = sensorManager!!.registerListener(
                        listener, accelerometer, SensorManager.SENSOR_DELAY_GAME
                    )

                    if (registered) {
                        initialized = true
                        Logger.info("Alarm sensor manager initialized successfully")
                        return true
                    } else {
                        Logger.warn("Failed to register accelerometer sensor listener")
                        // Each failure branch calls release, which drops both references and
                        // leaves initialized false so initialize can start over.
                        release()
                        return false
                    }
                } else {
                    Logger.warn("Accelerometer sensor not available on this device")
                    release()
                    return false
                }
            } else {
                Logger.warn("SensorManager or sensor listener is null, skipping sensor registration")
                release()
                return false
            }

        } catch (e: Exception) {
            Logger.error(e, "Failed to initialize alarm sensor manager")
            // Ensure cleanup on error
            release()
            return false
        }
    }

}
