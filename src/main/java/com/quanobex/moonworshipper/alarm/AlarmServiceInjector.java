/*
 * Static setters that write injected collaborators straight into an AlarmService's protected
 * fields, which works because both classes share this package. They cover six collaborators, but
 * not the repository fields or the dismiss, skip and snooze helpers. AlarmService.onCreate
 * dereferences the sensor manager and receiver registrar, so those two need values by then.
 */
package com.quanobex.moonworshipper.alarm;

import alarm.internal.AlarmBroadcaster;

import app.alarm6.AlarmSensorManager;
import app.alarm6.NotificationReceiverRegistrar;
import app.alarm5.LoadAlarmConfigurationUseCase;
import app.dispatch.ActionDispatcher;
import app.personality.InactionMonitor;

public abstract class AlarmServiceInjector {

    public static void setAlarmScheduler(AlarmService instance, AlarmBroadcaster value) {
        instance.alarmScheduler = value;
    }

    public static void setInactionMonitor(AlarmService instance, InactionMonitor value) {
        instance.inactionMonitor = value;
    }

    public static void setAlarmConfigProvider(AlarmService instance, LoadAlarmConfigurationUseCase value) {
        instance.alarmConfigProvider = value;
    }

    public static void setSensorManager(AlarmService instance, AlarmSensorManager value) {
        instance.sensorManager = value;
    }

    public static void setKlaxonManager(AlarmService instance, NotificationReceiverRegistrar value) {
        instance.klaxonManager = value;
    }

    public static void setActionDispatcher(AlarmService instance, ActionDispatcher value) {
        instance.actionDispatcher = value;
    }
}
