package alarm.internal;

import com.quanobex.moonworshipper.alarm.BaseAlarmActivity;

/**
 * Binds the activity so askChallenge can run later through a Runnable.
 */
public final class DelayedAlarmRunnable implements Runnable {
    public final BaseAlarmActivity controller;

    public DelayedAlarmRunnable(BaseAlarmActivity controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        BaseAlarmActivity.askChallenge(controller);
    }
}
