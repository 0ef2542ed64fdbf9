/*
 * Runnable that calls WakeyAlarmActivity.applyImmersiveModeSafe on the captured activity, so the
 * call can be posted and run later.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class ImmersiveModeRunnable implements Runnable {
    public final WakeyAlarmActivity activity;

    public ImmersiveModeRunnable(WakeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.applyImmersiveModeSafe(activity);
    }
}
