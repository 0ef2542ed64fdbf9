package alarm.internal

import android.content.Context
import android.content.Intent
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.alarm.AlarmService
import com.xo.pixels.alarm.data.entity.AlarmEntity

object AlarmIntents {

    // Base AlarmService intent; the id doubles as the action
    private fun buildIntent(
        context: Context,
        id: Int,
        isDestroyedAlarm: Int,
        isTest: Boolean
    ) = Intent(context, AlarmService::class.java).apply {

        // Intent equality ignores extras, so the id as action keeps intents for different alarms
        // distinct. Destroyed and test intents both get action "-1".
        action = id.toString()

        putExtra("id", id)
        putExtra("isDestroyedAlarm", isDestroyedAlarm)

        // shared optional flag
        if (isTest) putExtra("isTest", true)
    }

    // Intent for the given alarm, carrying its serialized data
    fun createAlarmIntent(
        context: Context,
        alarm: AlarmEntity,
        isTest: Boolean,
        isDestroyedAlarm: Int
    ) = buildIntent(context, alarm.id, isDestroyedAlarm, isTest)
        .apply {
            // Whoever reads "data" must decode it with the same serializer.
            putExtra("data", App.from(context).gson.toJson(alarm))
        }

    // Destroyed alarm intent, id -1
    fun createDestroyedAlarmIntent(
        context: Context,
        isDestroyedAlarm: Int
    ) = buildIntent(context, -1, isDestroyedAlarm, false)

    // Intent with the fixed id -12345
    fun createDemoIntent(
        context: Context,
        isTest: Boolean,
        isDestroyedAlarm: Int
    ) = buildIntent(context, -12345, isDestroyedAlarm, isTest)

    // Test intent with id -1, carrying the alarm's data when one is given
    fun createTestIntent(
        context: Context,
        alarm: AlarmEntity?
    ) = buildIntent(context, -1, 0, isTest = true)
        .apply {
            // A null alarm leaves out "data" entirely rather than putting an empty value.
            alarm?.let { putExtra("data", App.from(context).gson.toJson(it)) }
        }

}
