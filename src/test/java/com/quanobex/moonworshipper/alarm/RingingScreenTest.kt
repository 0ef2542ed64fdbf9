package com.quanobex.moonworshipper.alarm

import android.app.NotificationManager
import android.content.ComponentName
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alarm6.AlarmIntentFactory
import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.StartApp
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

@RunWith(RobolectricTestRunner::class)
class RingingScreenTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * A new alarm fires as AlarmManager fires it; the service it starts runs and binds as the
     * system would, and the screen opens with the intent of the alarm notification's full-screen
     * intent.
     */
    private fun ring(): WakeyAlarmActivity {
        val id = runBlocking {
            app.lazyAlarmRepository.insertAlarm(AlarmEntity(6, 45, null).apply { isActive = true })
            app.lazyAlarmRepository.getNextAlarm()!!.id
        }
        app.sendBroadcast(AlarmIntentFactory.createAlarmIntent(app, id, 0))
        StartApp.settle(1500)
        val serviceIntent = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(AlarmService::class.java, serviceIntent).create().startCommand(0, 1).get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AlarmService::class.java), service.onBind(serviceIntent))
        StartApp.settle(1500)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        val screen = notifications.firstNotNullOf { it.fullScreenIntent }
        val activity = Robolectric.buildActivity(WakeyAlarmActivity::class.java, shadowOf(screen).savedIntent).setup().get()
        StartApp.settle(1000)
        return activity
    }

    @Test
    fun aFiredAlarmOpensTheRingingScreen() {
        val activity = ring()

        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<TextView>(R.id.textView_time).text.isNotBlank())
        assertTrue(activity.findViewById<GifImageView>(R.id.woosh).drawable is GifDrawable)
    }
}
