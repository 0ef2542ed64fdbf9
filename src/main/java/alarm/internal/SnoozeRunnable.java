/*
 * Runnable that calls WakeyAlarmActivity.runSnooze on the captured activity, so that a snooze can
 * be posted for later.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class SnoozeRunnable implements Runnable {
    public final WakeyAlarmActivity activity;

    public SnoozeRunnable(WakeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.runSnooze(activity);
    }
}
