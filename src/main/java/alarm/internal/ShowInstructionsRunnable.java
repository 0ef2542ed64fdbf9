/*
 * Runnable that calls WakeyAlarmActivity.showInstructions on the captured activity, so the
 * instructions can be shown later rather than at once.
 */
package alarm.internal;

import com.quanobex.moonworshipper.alarm.WakeyAlarmActivity;

public final class ShowInstructionsRunnable implements Runnable {
    public final WakeyAlarmActivity activity;

    public ShowInstructionsRunnable(WakeyAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WakeyAlarmActivity.showInstructions(activity);
    }
}
