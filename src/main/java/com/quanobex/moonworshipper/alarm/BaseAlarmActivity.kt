package com.quanobex.moonworshipper.alarm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateFormat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import alarm.internal.AlarmWeatherViewModel
import alarm.internal.WakeyCallbacks
import app.alarm.core.AlarmAction
import app.base.BaseBindingActivity
import app.callbacks.AlarmActivityCallbacks
import app.callbacks.AlarmActivityListener
import com.xo.pixels.alarm.data.entity.AlarmEntity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The ringing-alarm screen's base: loads the alarm named by the "id" extra, binds AlarmService
 * and hands it the screen's animations, ticks the clock, and forwards snooze and dismiss.
 */
abstract class BaseAlarmActivity<B : ViewBinding> : BaseBindingActivity<B>(), AlarmActivityCallbacks,
    AlarmActivityListener {

    /** Set by the activity component (inject). */
    lateinit var viewModel: AlarmWeatherViewModel

    var alarmService: AlarmService? = null
        private set
    var alarmEntity: AlarmEntity? = null
        private set
    var isTest: Boolean = false
        private set

    val challengeTypeName: String? get() = alarmEntity?.challengeType
    val puzzleCount: Int get() = alarmEntity?.puzzleCount ?: 0

    /** Clock pattern for the ringing screen, following the system 12/24-hour setting. */
    val displayName: String get() = if (DateFormat.is24HourFormat(this)) "HH:mm" else "h:mm"

    private val secondTick = object : Runnable {
        override fun run() {
            onSecondTick()
            handler.postDelayed(this, 1000)
        }
    }
    private val refreshTick = object : Runnable {
        override fun run() {
            onRefreshTick()
            handler.postDelayed(this, 16)
        }
    }

    private val serviceCallbacks = object : WakeyCallbacks {
        override fun onStart() = onSnoozeAnimation()
        override fun onStop() = onWakeupAnimation()
        override fun onProgress(timeLeft: Int) = onSkipAnimation(timeLeft)
    }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? AlarmService.LocalBinder)?.service ?: return
            alarmService = service
            service.activityCallback = serviceCallbacks
            onServiceAttached()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            alarmService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isTest = intent.getBooleanExtra("isTest", false)
        val alarmId = intent.getIntExtra("id", -1)
        lifecycleScope.launch {
            alarmEntity = app.lazyAlarmRepository.getAlarm(alarmId)
            onChallengeReady()
        }
        bindService(Intent(this, AlarmService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
        handler.post(secondTick)
        handler.post(refreshTick)
    }

    override fun onStop() {
        handler.removeCallbacks(secondTick)
        handler.removeCallbacks(refreshTick)
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroy() {
        alarmService?.activityCallback = null
        unbindService(connection)
        super.onDestroy()
    }

    /** The alarm is loaded: its challenge settings can be applied. */
    open fun onChallengeReady() {}

    /** AlarmService is bound. */
    open fun onServiceAttached() {}

    /** The user asked to dismiss (moon released on the sun). */
    open fun onDismissRequested() {
        dismissAlarm()
    }

    open fun dismissAlarm() {
        alarmService?.onDismiss(AlarmAction.AlarmActivity, isTest)
    }

    open fun snoozeAlarm() {
        alarmService?.onSnooze(AlarmAction.AlarmActivity, isTest)
    }

    override fun onSecondTick() {}
    override fun onRefreshTick() {}
}
