/*
 * Static helper that writes the given AlarmServiceStarter into the receiver's public
 * startAlarmServiceUseCase field, replacing any earlier value.
 */
package alarm.internal;

import app.alarm5.AlarmServiceStarter;

import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver;

public abstract class ReceiverFieldSetter {
    public static void setController(AlarmBroadcastReceiver receiver, AlarmServiceStarter startAlarmServiceUseCase) {
        receiver.startAlarmServiceUseCase = startAlarmServiceUseCase;
    }
}
