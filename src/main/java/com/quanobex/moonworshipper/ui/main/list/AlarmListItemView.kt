/*
 * Shows one alarm as a list row and lets the user edit it in place. setListeners wires every
 * control once, and bindAlarm later fills the row for a given alarm and adapter position. Because
 * bindAlarm reads adapterListener and alarmListeners, setListeners must run first. Each edit
 * changes the bound alarm, saves it through the alarm DAO and, on success, may ask AlarmRegistrar
 * to re-register alarms, while errors go to ErrorReporter. The expanded or collapsed state is not
 * kept here: it lives in alarmListeners.expansion(), keyed by alarm id, and animateExpansion reads
 * it on every bind and click.
 */
package com.quanobex.moonworshipper.ui.main.list

import android.content.Context
import android.content.Intent
import android.support.annotation.IdRes
import android.support.v4.content.LocalBroadcastManager
import android.text.format.DateUtils.FORMAT_ABBREV_RELATIVE
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.quanobex.moonworshipper.App
import com.quanobex.moonworshipper.R
import com.quanobex.moonworshipper.alarm.register.AlarmRegistrar
import com.quanobex.moonworshipper.persistence.database.AlarmDao
import com.quanobex.moonworshipper.persistence.database.room.AppDatabase
import com.quanobex.moonworshipper.persistence.database.room.entities.Alarm
import com.quanobex.moonworshipper.persistence.database.store.model.AlarmModel
import com.quanobex.moonworshipper.persistence.database.store.repository.tasks.alarm.DismissTask
import com.quanobex.moonworshipper.persistence.database.store.repository.tasks.alarm.ResultCallback
import com.quanobex.moonworshipper.persistence.settings.values.weekday.FirstDayObserver
import com.quanobex.moonworshipper.tools.crash.reporting.ErrorReporter
import com.quanobex.moonworshipper.ui.helpers.DismissHelper
import com.quanobex.moonworshipper.ui.main.dialogs.picker.AlarmDialogs
import com.quanobex.moonworshipper.ui.main.events.AlarmRingtoneRequest
import com.quanobex.moonworshipper.ui.main.list.actions.AlarmActions
import com.quanobex.moonworshipper.ui.main.list.helpers.AlarmItemState
import com.quanobex.moonworshipper.ui.main.list.helpers.AnimationUtils
import com.quanobex.moonworshipper.ui.main.views.WeekDayToggleView2
import com.quanobex.moonworshipper.utils.DebouncedClickListener
import com.quanobex.moonworshipper.utils.ResourceUtils

import java.util.Calendar

import kotlinx.android.synthetic.main.view_alarm_item.view.*

import net.danlew.android.joda.DateUtils

import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class AlarmListItemView : FrameLayout {

    /**
     * Set by each bindAlarm call and read by every control handler, so a handler that fires before
     * the first bind throws an uninitialized-property exception.
     */
    private lateinit var alarm: Alarm
    private lateinit var alarmListeners: AlarmActions
    private lateinit var listener: AlarmListViewHolder.ItemListener
    private lateinit var adapterListener: AlarmListViewHolder.ItemCallback

    /**
     * True only while bindAlarm copies the alarm's enabled and vibrate values into the switch and
     * checkbox, so that their change listeners skip saving values that came from the database.
     */
    private var binding = false
    private var hasRingtone = false
    /**
     * Stays -1 until the first bind, and is passed to the adapter callback when the row is
     * deleted.
     */
    private var position: Int = -1


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflating with this view as root adds the layout's children to this FrameLayout, which
        // is where the synthetic view properties used below are found.
        View.inflate(context, R.layout.view_alarm_item, this)
    }

    fun setListeners(listener: AlarmListViewHolder.ItemListener, alarmListeners: AlarmActions, adapterLisener: AlarmListViewHolder.ItemCallback) {

        this.alarmListeners = alarmListeners
        this.listener = listener
        this.adapterListener = adapterLisener

        //SET FIRST DAY OF WEEK
        val weekdays = findViewById<FrameLayout>(R.id.weekdays)
        val daysOfWeek = alarmListeners.preferences().firstDayOfWeek()
        // Which callback runs depends on the first-day observer. onFirstDayChanged chooses a
        // layout from the device locale's Calendar, so a locale whose week starts on Saturday
        // falls to the else branch and gets the Sunday-first layout.
        daysOfWeek.resolve(object : FirstDayObserver.Listener {
            override fun onFirstDayChanged() {
                val calendar: Calendar = Calendar.getInstance()
                val firstDayOfWeek: Int = calendar.firstDayOfWeek
                when (firstDayOfWeek) {
                    Calendar.SUNDAY -> showSundayFirst()
                    Calendar.MONDAY -> showMondayFirst()
                    else -> showSundayFirst()
                }
            }

            override fun showSundayFirst() {
                LayoutInflater.from(context).inflate(R.layout.recycler_item_alarm_weekdays_sun_sat, weekdays)
            }

            override fun showMondayFirst() {
                LayoutInflater.from(context).inflate(R.layout.recycler_item_alarm_weekdays_mon_sun, weekdays)
            }
        })

        //CLICK ALARM
        setOnClickListener {
            // The state is toggled before the animation because animateExpansion reads the new
            // expanded state to decide which way to animate.
            alarmListeners.expansion().toggle(alarm.getId())
            animateExpansion(alarm, Trigger.Click)

        }

        //SWITCH
        switch_active.setOnCheckedChangeListener { _, isChecked ->
            try {
                // The check is inside the try, so a change made by bindAlarm returns at once
                // without saving.
                if (binding) return@setOnCheckedChangeListener

                alarm.setEnabled(isChecked)

                val dao = App.get(context).alarmDao()
                dao.save(alarm, object : AlarmDao.Callback {
                    override fun onSuccess() {
                        // Alarms are re-registered only after the enabled flag has been saved, so
                        // the registrar reads the stored value.
                        registerAlarmsRunnable.run()
                    }

                    override fun onError(e: Exception) {
                        createErrorRunnable(e).run()
                    }
                })
            } catch (e: Exception) {
                createErrorRunnable(e).run()
            }
        }

        //DISMISS
        btn_dismiss.setOnClickListener(object : DebouncedClickListener(200L) {
            override fun onDebouncedClick(v: View) {
                with(v) {

                    // The bound alarm must also be an AlarmModel, or this cast throws outside any
                    // try block. On success the dismissal is reported and alarms are re-registered
                    // under a tag that names the caller.
                    DismissTask(alarm as AlarmModel, App.get(context).alarmModelRepository(), object : ResultCallback.SuccessHandler {
                        override fun onSuccess(model: AlarmModel) {
                            DismissHelper.onAlarmDismissed(context, alarm.getId())
                            AlarmRegistrar.wrap(context, "AlarmViewHolder:DismissAlarm")
                        }

                        override fun onError(e: Exception) {
                            ErrorReporter.report(e)
                        }
                    }).execute()
                }
            }
        })

        //VIBRATE
        btn_vibrate.setOnClickListener {
            // Only the checkbox state is flipped here; the checkbox's own change listener then
            // does the saving.
            checkbox_vibrate.isChecked = !checkbox_vibrate.isChecked
        }
        checkbox_vibrate.setOnCheckedChangeListener { _, isChecked ->
            if (binding) return@setOnCheckedChangeListener
            try {
                // Both save callbacks are empty, so a vibrate change is saved without
                // re-registering alarms and a failed save goes unreported.
                alarm.setVibrate(isChecked)
                App.get(context).database()

                val dao = App.get(context).alarmDao()
                dao.save(alarm, object : AlarmDao.Callback {
                    override fun onSuccess() {}
                    override fun onError(e: Exception) {}
                })

            } catch (e: Exception) {
                createErrorRunnable(e).run()
            }
        }

        btn_delete.setOnClickListener {
            val id = alarm.getId()
            // The adapter is told before the save is tried, so the row leaves the list even if the
            // save later fails.
            adapterListener.onItemMoved(position, id)
            try {
                App.get(context).database()
                // The alarm is not removed from the database: it is flagged as deleted and saved
                // like any other edit.
                alarm.setDeleted(true)

                val dao = App.get(context).alarmDao()
                dao.save(alarm, object : AlarmDao.Callback {
                    override fun onSuccess() {
                        // An enabled alarm triggers a full re-registration. A disabled one only
                        // sends the local completion broadcast, and in both cases the deletion
                        // listener runs after the save succeeds.
                        if (alarm.isEnabled()) {
                            registerAlarmsRunnable.run()
                        } else {
                            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action.alarms_registration_complete"))
                        }
                        alarmListeners.deletion().onAlarmDeleted(id)
                    }

                    override fun onError(e: Exception) {
                        createErrorRunnable(e).run()
                    }
                })

            } catch (e: Exception) {
                createErrorRunnable(e).run()
            }
        }

        //BTN RINGTONE
        btn_ringtone.setOnClickListener {
            // hasRingtone comes from the last bind, not from a fresh lookup.
            EventBus.getDefault().post(AlarmRingtoneRequest(alarm, hasRingtone))
        }

        //BTN LABEL
        btn_label.setOnClickListener {
            listener.onAlarmClick(alarm)
        }


        //WEEKDAYS
        val dayClickListener = View.OnClickListener { view ->
            val dayView = view as WeekDayToggleView2
            val db = App.get(dayView.context).database()
            // toggleDay changes the alarm, refresh redraws the button from it, and saveAlarm then
            // saves the change.
            alarm.toggleDay(dayView)
            dayView.refresh(alarm)
            saveAlarm(db)
        }

        findWeekDayView(R.id.btn_sunday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_monday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_tuesday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_wednesday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_thursday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_friday)?.setOnClickListener(dayClickListener)
        findWeekDayView(R.id.btn_saturday)?.setOnClickListener(dayClickListener)

        // The repeat caption is hidden on narrow screens
        val screenWidthDp = resources.configuration.smallestScreenWidthDp
        // The width is in dp: 320 hides the caption, 360 shows it.
        val smallDevice = screenWidthDp <= 320
        textView_repeat.visibility = if (smallDevice) View.GONE else View.VISIBLE
    }

    /**
     * Saves the bound alarm. Alarms are re-registered only when it is enabled, so changing the
     * days of a disabled alarm is just stored.
     */
    fun saveAlarm(appDatabase: AppDatabase) {
        val dao = App.get(context).alarmDao()
        dao.save(alarm, object : AlarmDao.Callback {
            override fun onSuccess() {
                if (alarm.isEnabled()) registerAlarmsRunnable.run()
            }

            override fun onError(e: Exception) {
                createErrorRunnable(e).run()
            }
        })
    }

    fun bindAlarm(alarm: Alarm, ringtone: AlarmItemState, position: Int) {
        this.alarm = alarm
        this.position = position


        //TEXT TIME
        textView_time.text = alarm.getTimeText(adapterListener.getLabel())
        textView_time.setTextColor(ResourceUtils.getColor(context, if (alarm.isEnabled()) R.color.time_text_active else R.color.time_text_inactive))

        //TEXT DAYS
        textView_days.text = alarm.getDaysText(context, alarmListeners.preferences().firstDayOfWeek())
        textView_days.requestLayout()

        //TEXT NEXT SCHEDULED
        text_upcoming.text = DateUtils.getRelativeTimeSpanString(context, DateTime(alarm.getNextAlarmTime()), FORMAT_ABBREV_RELATIVE).toString()

        //TEXT RINGTONE
        hasRingtone = ringtone.hasRingtone()
        text_ringtone.text = ringtone.getName()

        // Setting the flag around these two assignments keeps their change listeners from writing
        // the values straight back to the DAO.
        binding = true
        switch_active.isChecked = alarm.isEnabled()
        checkbox_vibrate.isChecked = alarm.isVibrate()
        binding = false


        findWeekDayView(R.id.btn_sunday)?.setDayActive(alarm.isSunday())
        findWeekDayView(R.id.btn_monday)?.setDayActive(alarm.isMonday())
        findWeekDayView(R.id.btn_tuesday)?.setDayActive(alarm.isTuesday())
        findWeekDayView(R.id.btn_wednesday)?.setDayActive(alarm.isWednesday())
        findWeekDayView(R.id.btn_thursday)?.setDayActive(alarm.isThursday())
        findWeekDayView(R.id.btn_friday)?.setDayActive(alarm.isFriday())
        findWeekDayView(R.id.btn_saturday)?.setDayActive(alarm.isSaturday())

        // Bind sets the row's state at once with zero duration, so a recycled row shows its
        // alarm's state with no leftover animation.
        animateExpansion(alarm, Trigger.Bind)

        val label = alarm.getLabel()
        val labelEmpty = label.isEmpty()
        textView_label_expanded.text = if (labelEmpty) context.getString(R.string.alarmListView_noLabel) else label

        //BUTTON DISMISS
        if (alarm.isEnabled() && alarm.getNextAlarmTime() > System.currentTimeMillis()) {
            btn_dismiss.visibility = View.VISIBLE
        } else {
            btn_dismiss.visibility = View.GONE
        }

        //BUTTON TEST
        btn_test.visibility = View.GONE
        // This listener is replaced on every bind, and it reads the alarm field when clicked, so
        // it always acts on the alarm bound at that moment.
        textView_time.setOnClickListener {
            val id = alarm.getId()
            // A collapsed row is expanded first and the picker is delayed 200 ms so it opens after
            // the expansion starts; an open row shows the picker with no delay.
            val justOpened = if (!alarmListeners.expansion().isExpanded(id)) {
                alarmListeners.expansion().toggle(id)
                animateExpansion(alarm, Trigger.Click)
                true
            } else false
            it.postDelayed(object: Runnable {
                override fun run() {
                    val activity = listener.activity
                    AlarmDialogs.showTimePicker(activity, alarmListeners.preferences().clockFormat(), id, alarm.getHour(), alarm.getMinute())
                }

            }, if (justOpened) 200L else 0L)
        }
    }

    private fun findWeekDayView(@IdRes id: Int): WeekDayToggleView2? = findViewById(id)

    private enum class Trigger { Bind, Click }

    /**
     * Click animates the collapsed content's alpha over a duration from AnimationUtils, while Bind
     * sets the final values directly and keeps the duration at 0. The background fade and the icon
     * change below use that same duration.
     */
    private fun animateExpansion(alarm: Alarm, trigger: Trigger) {
        val isOpen = alarmListeners.expansion().isExpanded(alarm.getId())
        var duration: Long = 0

        if (isOpen) {
            if (trigger == Trigger.Click) {
                duration = AnimationUtils.getExpandDuration(container_expanded)
                container_collapsed.animate().alpha(0.0f).setDuration(duration).start()
            } else {
                container_expanded.visibility = View.VISIBLE
                container_collapsed.alpha = 0.0f
            }
            translucent_bg.animate().alpha(1.0f).setDuration(duration).start()
        } else {
            if (trigger == Trigger.Click) {
                duration = AnimationUtils.getCollapseDuration(container_expanded)
                container_collapsed.animate().alpha(1.0f).setDuration(duration).start()
            } else {
                container_expanded.visibility = View.GONE
                container_collapsed.alpha = 1.0f
            }
            translucent_bg.animate().alpha(0.0f).setDuration(duration).start()
        }

        // The expand icon shows the checked state while the item is open
        val state = intArrayOf((if(isOpen) 1 else -1) * android.R.attr.state_checked)
        val alpha = if (isOpen) 1.0f else 0.66f
        icon_expand.animate().alpha(alpha).setDuration(100).start()
        // Posting after the animation's duration changes the icon once the fade ends; on bind the
        // duration is 0, so it changes on the next message-loop pass.
        icon_expand.postDelayed(object : Runnable {
            override fun run() {
                icon_expand.setImageState(state, true)
            }
        }, duration)
    }

    /**
     * Wraps the error so it can be reported through the same Runnable path used by the DAO
     * callbacks.
     */
    private fun createErrorRunnable(e: Exception): Runnable {
        return Runnable { ErrorReporter.report(e) }
    }

    /**
     * The getter builds a new Runnable on each access, and it reads listener.activity only when
     * run, so the activity used for registration is the one current at that time.
     */
    private val registerAlarmsRunnable: Runnable
        get() = object : Runnable {
            override fun run() {
                val activity = listener.activity
                AlarmRegistrar.wrap(activity, "AlarmViewHolder:getRegisterAlarmsRunnable")
            }
        }
}
