/*
 * Saves an active 6:45 alarm, sends the broadcast AlarmIntentFactory builds for its id, lets the
 * app work for 1.5 seconds and expects AlarmService to be the first service started.
 */
package com.quanobex.moonworshipper.alarm

import androidx.test.core.app.ApplicationProvider
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.StartApp
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmBroadcastReceiverTest {

    @Test
    fun aDueAlarmStartsTheRingingService() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val id = runBlocking {
            app.lazyAlarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true })
            // The id is read back through getNextAlarm rather than taken from the insert call.
            app.lazyAlarmRepository.getNextAlarm()!!.id
        }

        app.sendBroadcast(AlarmIntentFactory.createAlarmIntent(app, id, 0))
        StartApp.settle(1500)

        // nextStartedService takes the oldest recorded start, so any other service started earlier
        // would fail the check.
        val started = shadowOf(app).nextStartedService
        assertEquals(AlarmService::class.java.name, started?.component?.className)
    }
}
