/*
 * Declares the one callback that injects dependencies into an AlarmBroadcastReceiver.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.AlarmBroadcastReceiver;

public interface ReceiverInjector {
    void inject(AlarmBroadcastReceiver receiver);
}
