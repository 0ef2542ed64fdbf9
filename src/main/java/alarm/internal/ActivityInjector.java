/*
 * Declares the one callback that injects dependencies into a WakeyAlarmActivity.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public interface ActivityInjector {
    void inject(WakeyAlarmActivity activity);
}
