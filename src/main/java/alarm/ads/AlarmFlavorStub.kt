package alarm.ads

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.xo.pixels.alarm.data.entity.AlarmEntity

/**
 * No-op stubs for flavor-specific alarm behaviour.
 */
object AlarmFlavorStub {
    /**
     * Accepts the change and does nothing.
     */
    fun onAlarmChanged(context: Context, gson: Gson, alarm: AlarmEntity) {
        // No-op in this flavor
    }

    /**
     * Always throws NotImplementedError. It is an Error, so catch (e: Exception) does not handle
     * it.
     */
    fun createAlarmIntent(context: Context, alarmId: Int, disabled: Boolean): Intent {
        throw NotImplementedError("This method is not implemented in the current flavor")
    }
}
