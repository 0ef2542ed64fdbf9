/*
 * Runnable that calls WakeyAlarmActivity.runWakeup on the captured activity, so the wake-up step
 * can be posted for later.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class WakeupRunnable implements Runnable {
    public final WakeyAlarmActivity activity;

    public WakeupRunnable(WakeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.runWakeup(activity);
    }
}
